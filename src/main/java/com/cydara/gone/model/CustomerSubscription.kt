/*
 * Holds a customer's contract dates and optional campaign as Gson reads them from JSON, and
 * flattens them into an Android parcel. The three date strings go first in a fixed order, followed
 * by a 0/1 flag. When the flag is 1, the campaign's own parcel data comes after it.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerSubscription(

	@field:SerializedName("effective_from")
	val effectiveFrom: String?,

	@field:SerializedName("contract_start")
	val contractStart: String?,

	@field:SerializedName("contract_end")
	val contractEnd: String?,

	@field:SerializedName("campaign")
	val campaign: Campaign?

) : Parcelable {
	companion object CREATOR : Parcelable.Creator<CustomerSubscription> {
		/**
		 * Arguments are evaluated left to right, so the three strings are read before the campaign
		 * flag, matching the write order.
		 */
		override fun createFromParcel(parcel: Parcel): CustomerSubscription {
			return CustomerSubscription(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null
				else Campaign.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<CustomerSubscription?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each field must be written in the same order that createFromParcel reads it. writeString
	 * accepts null, so the strings need no flag, unlike campaign.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(effectiveFrom)
		dest.writeString(contractStart)
		dest.writeString(contractEnd)

		if (campaign == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)

			campaign.writeToParcel(dest, flags)
		}

	}
}
