/*
 * Holds campaign text fields mapped from JSON, including English and Chinese long descriptions,
 * and parcels them as five nullable strings in declaration order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("code") val code : String?,
    @SerializedName("description") val description : String?,
    @SerializedName("service_mean") val serviceMean : String?,
    @SerializedName("long_description_eng") val longDescriptionEng : String?,
    @SerializedName("long_description_chi") val longDescriptionChi : String?
) : Parcelable {
    /**
     * Arguments are read by position, so their order must mirror writeToParcel exactly. Because
     * all five values are strings, swapping two writes would silently swap the fields without
     * raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel.writeString accepts null, so no presence flags are needed here, unlike the int and
     * Boolean fields of AvailablePremiumCampaigns.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(serviceMean)
        parcel.writeString(longDescriptionEng)
        parcel.writeString(longDescriptionChi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
