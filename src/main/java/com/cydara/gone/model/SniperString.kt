/*
 * Holds one text in three languages and carries it across Android Parcels; Gson maps it from the
 * JSON keys "en", "zh-Hant" and "zh-Hans". writeToParcel writes the three strings in field order,
 * and Creator reads them back in that same order, so the two must change together.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SniperString(
        @SerializedName("en") var en: String? = null,
        @SerializedName("zh-Hant") var zh: String? = null,
        @SerializedName("zh-Hans") var zh_hans: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SniperString> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field survives the round trip, because Parcel.writeString records null and
        // readString returns it.
        parcel.writeString(en)
        parcel.writeString(zh)
        parcel.writeString(zh_hans)
    }

    class Creator: Parcelable.Creator<SniperString> {
        override fun createFromParcel(parcel: Parcel): SniperString {
            return SniperString(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SniperString?> {
            return arrayOfNulls(size)
        }
    }
}
