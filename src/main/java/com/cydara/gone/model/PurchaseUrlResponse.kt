/*
 * Carries a purchase URL and a temporary token, read from the JSON keys purchase_url and
 * temp_token, and passes them through a Parcel as two nullable strings in a fixed order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PurchaseUrlResponse(
        @SerializedName("purchase_url")
        val purchaseUrl: String?,
        @SerializedName("temp_token")
        val tempToken: String?
) : BossBaseResponse() {

    companion object CREATOR : Parcelable.Creator<PurchaseUrlResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseUrlResponse {
            // Reads in the same order that writeToParcel writes, URL first and then token, so
            // swapping either side would mix the two fields up.
            return PurchaseUrlResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PurchaseUrlResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseUrl)
        parcel.writeString(tempToken)
    }
}
