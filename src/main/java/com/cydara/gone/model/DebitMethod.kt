/*
 * Describes one debit method's details as Gson reads them from JSON, and copies them to and from
 * an Android parcel. The nullable id is written as a flag plus a value, then eleven strings in
 * declaration order. The creator reads them back in exactly that order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DebitMethod(
	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("debit_method")
	val debitMethod: String?,

	@field:SerializedName("card_holder")
	val cardHolder: String?,

	@field:SerializedName("card_issuer")
	val cardIssuer: String?,

	@field:SerializedName("masked_card_number")
	val maskedCardNumber: String?,

	@field:SerializedName("expiry_date")
	val expiryDate: String?,

	@field:SerializedName("max_limit")
	val maxLimit: String?,

	@field:SerializedName("bank_name")
	val bankName: String?,

	@field:SerializedName("effective_date")
	val effectiveDate: String?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("updated_at")
	val updatedAt: String?,

	@field:SerializedName("created_at")
	val createdAt: String?

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<DebitMethod> {
		override fun createFromParcel(parcel: Parcel): DebitMethod {
			// Kotlin evaluates arguments left to right, so the id flag and its value are read
			// before any string. For example, a parcel starting 1, 42 yields id 42, while a
			// leading 0 yields null without reading another int.
			return DebitMethod(
				if (parcel.readInt() == 0) null
				else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DebitMethod?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A nullable Int cannot go straight to writeInt, so null is encoded as flag 0 and any
		// value as flag 1 followed by the int.
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}

		dest.writeString(debitMethod)
		dest.writeString(cardHolder)
		dest.writeString(cardIssuer)
		dest.writeString(maskedCardNumber)
		dest.writeString(expiryDate)
		dest.writeString(maxLimit)
		dest.writeString(bankName)
		dest.writeString(effectiveDate)
		dest.writeString(status)
		dest.writeString(updatedAt)
		dest.writeString(createdAt)

	}
}
