/*
 * Holds the parameters of a request for a purchase URL. Every field except upsellType defaults to
 * null, so callers can pass only the fields they need. It is parceled field by field in a fixed
 * order that the Parcel constructor mirrors.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseUrlRequest(
    @SerializedName("language") val language: String? = null,
    @SerializedName("subscription_tags") val subscriptionTags: List<String>? = null,
    @SerializedName("tracking_map") val trackingMap: Any? = null,
    @SerializedName("offer_group_code") val offerGroupCode: String? = null,
    @SerializedName("campaign_code") val campaignCode: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("upsell_type") val upsellType: String?
) : Parcelable {
    /**
     * createStringArrayList reverses writeStringList and returns null when a null list was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(PurchaseUrlRequest::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeStringList(subscriptionTags)
        // writeValue writes a type tag before the value, so trackingMap may hold any type Parcel
        // supports. readValue reads that tag and uses the class loader to restore the object.
        parcel.writeValue(trackingMap)
        parcel.writeString(offerGroupCode)
        parcel.writeString(campaignCode)
        parcel.writeString(platform)
        parcel.writeString(upsellType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseUrlRequest> {
        override fun createFromParcel(parcel: Parcel): PurchaseUrlRequest {
            return PurchaseUrlRequest(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseUrlRequest?> {
            return arrayOfNulls(size)
        }
    }
}
