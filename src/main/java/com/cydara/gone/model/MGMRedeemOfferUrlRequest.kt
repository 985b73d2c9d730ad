/*
 * Request body carrying a referral code, an agent, an optional language and an untyped tracking
 * map. It parcels three strings and then one generic value, and createFromParcel reads them back
 * in the same order, so the constructor argument order must match the writes.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMRedeemOfferUrlRequest(
    @SerializedName("mgm_referral_code") val mgmReferralCode: String?,
    @SerializedName("agent") val agent: String?,
    @SerializedName("language") val language: String? = null,
    @SerializedName("tracking_map") val trackingMap: Any? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mgmReferralCode)
        parcel.writeString(agent)
        parcel.writeString(language)
        // The tracking map is written last with writeValue, and it only reads back if its contents
        // are types that Parcel can encode.
        parcel.writeValue(trackingMap)
    }

    companion object CREATOR : Parcelable.Creator<MGMRedeemOfferUrlRequest> {
        override fun createFromParcel(parcel: Parcel) = MGMRedeemOfferUrlRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(MGMRedeemOfferUrlRequest::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MGMRedeemOfferUrlRequest?> = arrayOfNulls(size)
    }
}
