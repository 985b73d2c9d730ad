/*
 * Wraps an optional UpdateCustomer under the "customer" field of a Gson request and makes it
 * Parcelable. The customer's fields are written inline after a presence int, so the layout is that
 * int followed by exactly what UpdateCustomer writes.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCustomerInfoRequest(
    @SerializedName("customer")
    val customer: UpdateCustomer?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flags whether the customer is present
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCustomerInfoRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCustomerInfoRequest {
            return UpdateCustomerInfoRequest(
                if (parcel.readInt() == 0) null else UpdateCustomer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateCustomerInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
