/*
 * Carries one campaign record, read from JSON by Gson through the @SerializedName keys, and moves
 * it between Android components as a Parcelable. writeToParcel writes the properties in a fixed
 * order and CREATOR.createFromParcel reads them back in that same order, so any change to the
 * properties must be made in both places alike.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Campaigns(
    @SerializedName("code") val code: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("channel_nature") val channelNature: String?,
    @SerializedName("title_eng") val titleEng: String?,
    @SerializedName("title_chi") val titleChi: String?,
    @SerializedName("long_description_eng") val longDescriptionEng: String?,
    @SerializedName("long_description_chi") val longDescriptionChi: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("period_type") val periodType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a code follows
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // The strings follow in declaration order; writeString accepts null, so they need no
        // presence flag.
        parcel.writeString(description)
        parcel.writeString(channelNature)
        parcel.writeString(titleEng)
        parcel.writeString(titleChi)
        parcel.writeString(longDescriptionEng)
        parcel.writeString(longDescriptionChi)
        parcel.writeString(period)
        parcel.writeString(periodType)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaigns> {
        override fun createFromParcel(parcel: Parcel): Campaigns {
            // Reads the presence flag first and reads a code only when the flag is non-zero,
            // mirroring the write side; for example, a 1 followed by 42 yields code 42.
            return Campaigns(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Campaigns?> {
            return arrayOfNulls(size)
        }
    }
}
