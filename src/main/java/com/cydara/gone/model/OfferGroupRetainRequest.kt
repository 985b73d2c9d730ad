/*
 * Holds the fields of a retain request for an offer group, with Gson names for the JSON body, and
 * copies them through a Parcel. writeToParcel and CREATOR use the same sequence: three strings,
 * then two nullable booleans each written as a flag int plus a 1/0 value, then agent.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferGroupRetainRequest(
        @SerializedName("campaign_id") val campaignId: String?,
        @SerializedName("offer_group_id") val offerGroupId: String?,
        @SerializedName("pin") val pin: String?,
        @SerializedName("paid_by_creditcard") val paidByCreditcard: Boolean?,
        @SerializedName("dry_run") val dryRun: Boolean?,
        @SerializedName("agent") val agent: String?
) : Parcelable {
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignId)
        dest.writeString(offerGroupId)
        dest.writeString(pin)
        // A null paidByCreditcard writes only 0, while true writes 1 then 1. Both ints must be
        // read back in this order.
        if (paidByCreditcard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paidByCreditcard) 1 else 0)
        }
        if (dryRun == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (dryRun) 1 else 0)
        }
        dest.writeString(agent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferGroupRetainRequest> {
            override fun createFromParcel(parcel: Parcel): OfferGroupRetainRequest {
                return OfferGroupRetainRequest(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OfferGroupRetainRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
