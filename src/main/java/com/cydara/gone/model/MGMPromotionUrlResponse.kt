/*
 * Receives a promotion URL and a temporary token from the "mgm_promotion_url" and "temp_token"
 * keys and parcels them as two strings. createFromParcel reads them positionally, so swapping the
 * write order would swap the fields.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMPromotionUrlResponse(
    @SerializedName("mgm_promotion_url") val mgmPromotionUrl: String?,
    @SerializedName("temp_token") val tempToken: String?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mgmPromotionUrl)
        parcel.writeString(tempToken)
    }

    companion object CREATOR : Parcelable.Creator<MGMPromotionUrlResponse> {
        override fun createFromParcel(parcel: Parcel) = MGMPromotionUrlResponse(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MGMPromotionUrlResponse?> = arrayOfNulls(size)
    }
}
