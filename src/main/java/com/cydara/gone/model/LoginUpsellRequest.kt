/*
 * Wraps the campaign code that Gson maps to "campaign_code" and makes it Parcelable by writing and
 * reading that one nullable string.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginUpsellRequest(
    @SerializedName("campaign_code")
    val campaignCode: String?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    /**
     * Must stay in step with the Parcel constructor, which reads back exactly one string; a null
     * code is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginUpsellRequest> {
        override fun createFromParcel(parcel: Parcel): LoginUpsellRequest {
            return LoginUpsellRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginUpsellRequest?> {
            return arrayOfNulls(size)
        }
    }

}
