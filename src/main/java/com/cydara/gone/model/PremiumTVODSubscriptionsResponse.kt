/*
 * Wraps the category list returned under premium_tvod_subscriptions and parcels it as a presence
 * flag, a count and then each category in order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PremiumTVODSubscriptionsResponse(
        @field:SerializedName("premium_tvod_subscriptions")
        val premiumTvodSubscriptions: List<PremiumTVODSubscriptions>?) : BossBaseResponse() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (premiumTvodSubscriptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Three categories are written as 1, 3 and then three records from
            // PremiumTVODSubscriptions.writeToParcel, which the matching creator must read back.
            out.writeInt(premiumTvodSubscriptions.size)
            premiumTvodSubscriptions.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PremiumTVODSubscriptionsResponse> {
        override fun createFromParcel(parcel: Parcel): PremiumTVODSubscriptionsResponse {
            return PremiumTVODSubscriptionsResponse(
                    (if (parcel.readInt() == 0) null
                    else (0 until parcel.readInt()).mapTo(ArrayList()) {
                        PremiumTVODSubscriptions.CREATOR.createFromParcel(parcel)
                    })
            )
        }

        override fun newArray(size: Int): Array<PremiumTVODSubscriptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
