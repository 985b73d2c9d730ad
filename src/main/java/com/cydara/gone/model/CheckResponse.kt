/*
 * Response carrying an optional list of customers from the "customers" key. The list is parcelled
 * as a presence flag, then a count, then each customer in list order, and createFromParcel reads
 * these three parts back in the same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckResponse(
    @SerializedName("customers")
    val customers: List<CheckCustomer>?) : BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many customer records follow, and an empty list is
            // written as flag 1 and count 0, which keeps it distinct from null.
            parcel.writeInt(customers.size)
            for (customer in customers) {
                customer.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckResponse> {
        override fun createFromParcel(parcel: Parcel): CheckResponse {
            val customers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Example: flag 1 and size 2 lead to two createFromParcel calls, each starting
                // where the previous customer's fields ended.
                val list = ArrayList<CheckCustomer>(size)
                for (i in 0 until size) {
                    list.add(CheckCustomer.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return CheckResponse(customers)
        }

        override fun newArray(size: Int): Array<CheckResponse?> {
            return arrayOfNulls(size)
        }
    }

}
