/*
 * Receives a redeem-offer URL and a temporary token from their JSON keys and parcels both as
 * strings. The constructor arguments in createFromParcel must stay in write order, because reading
 * is purely positional.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMRedeemOfferUrlResponse(
    @SerializedName("mgm_redeem_offer_url") val mgmRedeemOfferUrl: String?,
    @SerializedName("temp_token") val tempToken: String?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mgmRedeemOfferUrl)
        parcel.writeString(tempToken)
    }

    companion object CREATOR : Parcelable.Creator<MGMRedeemOfferUrlResponse> {
        override fun createFromParcel(parcel: Parcel) = MGMRedeemOfferUrlResponse(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MGMRedeemOfferUrlResponse?> = arrayOfNulls(size)
    }
}
