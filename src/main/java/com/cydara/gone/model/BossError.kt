/*
 * Holds an error payload with a code, a message and a list of subcodes, mapped from JSON by Gson
 * and passed through Parcels in a fixed field order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BossError(
    @SerializedName("code") val code : String?,
    @SerializedName("message") val message : String?,
    @SerializedName("subcodes") val subcodes : List<String>?
) : Parcelable {
    /**
     * Reads code, message and then the list, in the same order writeToParcel writes them.
     * createStringArrayList returns null for a list written as null by writeStringList, so a
     * missing subcodes list survives the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeStringList(subcodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BossError> {
        override fun createFromParcel(parcel: Parcel): BossError {
            return BossError(parcel)
        }

        override fun newArray(size: Int): Array<BossError?> {
            return arrayOfNulls(size)
        }
    }
}
