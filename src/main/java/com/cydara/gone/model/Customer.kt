/*
 * Carries a signed-in customer's identity, tokens, device details and subscriptions, filled from
 * JSON and passed between components in a Parcel. The seven strings are written first, in
 * declaration order, followed by the subscriptions list as a presence marker, a count and each
 * subscription written in place. createFromParcel reads the same sequence back, delegating every
 * subscription to CustomerSubscription.CREATOR, so the writer and the reader must change in step.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Customer(
    @SerializedName("id") val id: String?,
    @SerializedName("login_email_status") val loginEmailStatus : String?,
    @SerializedName("token") val token : String?,
    @SerializedName("refresh_token") val refreshToken : String?,
    @SerializedName("access_token") val accessToken : String?,
    @SerializedName("device_id") val deviceId : String?,
    @SerializedName("device_name") val deviceName : String?,
    @SerializedName("subscriptions") val subscriptions : List<CustomerSubscription>?
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(loginEmailStatus)
        dest.writeString(token)
        dest.writeString(refreshToken)
        dest.writeString(accessToken)
        dest.writeString(deviceId)
        // The reader expects the strings in exactly this order; swapping two writes would put,
        // say, the access token into refreshToken without any error.
        dest.writeString(deviceName)
        // 0 marks a null list, otherwise 1 followed by the size and the subscriptions
        val subscriptions = this.subscriptions
        if (subscriptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subscriptions.size)
            for (subscription in subscriptions) {
                // Subscriptions are written without a class name, so the reader cannot use
                // readParcelable and calls CustomerSubscription.CREATOR directly instead.
                subscription.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            val id = parcel.readString()
            val loginEmailStatus = parcel.readString()
            val token = parcel.readString()
            val refreshToken = parcel.readString()
            val accessToken = parcel.readString()
            val deviceId = parcel.readString()
            val deviceName = parcel.readString()
            // A marker of 0 yields a null list, while 1 followed by a count of 0 yields an empty
            // list, so null and empty stay distinct after the round trip.
            val subscriptions: List<CustomerSubscription>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CustomerSubscription>(size)
                for (i in 0 until size) {
                    // Each call must consume exactly the ints and strings that the matching
                    // writeToParcel produced, or every later subscription is read from the wrong
                    // offset.
                    list.add(CustomerSubscription.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return Customer(id, loginEmailStatus, token, refreshToken, accessToken, deviceId, deviceName, subscriptions)
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
