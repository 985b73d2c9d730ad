/*
 * Wraps the list of Subscription records from a response, extends BossBaseResponse, and moves the
 * list through Parcels. The layout is a presence flag, a count, and then each Subscription written
 * inline.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubscriptionsResponse(
        @SerializedName("subscriptions") val subscriptions: List<Subscription>?
): BossBaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionsResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subscriptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptions.size)
            subscriptions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator: Parcelable.Creator<SubscriptionsResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionsResponse {
            return SubscriptionsResponse(
                    if (parcel.readInt() == 0) null else {
                        // The reader sizes the ArrayList from the count and calls
                        // Subscription.CREATOR that many times. For example, flag 1 and count 2
                        // rebuild two Subscriptions read back to back from the parcel.
                        val size = parcel.readInt()
                        val list = ArrayList<Subscription>(size)
                        repeat(size) {
                            list.add(Subscription.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<SubscriptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
