/*
 * Carries the customer object that Gson reads from the "customer" JSON key, and moves it through
 * Android parcels by writing a presence flag followed by the nested customer's own parcel data.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CustomerResponse(

	@field:SerializedName("customer")
	val customer: Customer?

) : BossBaseResponse() {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A 0 flag marks a missing customer. createFromParcel reads this same flag first, so both
		// sides must stay in step.
		if (customer == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			customer.writeToParcel(dest, flags)
		}
	}


	companion object CREATOR : Parcelable.Creator<CustomerResponse> {
		override fun createFromParcel(parcel: Parcel): CustomerResponse {
			return CustomerResponse(
				if (parcel.readInt() == 0) null
				else Customer.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<CustomerResponse?> {
			return arrayOfNulls(size)
		}
	}
}
