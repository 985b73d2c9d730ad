/*
 * Holds a nullable success flag read from the JSON key "success" and moves it through a Parcel,
 * with a presence marker so that null, true and false all read back as they were written.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SuccessResponse(
		@SerializedName("success")
		val success: Boolean?

) : BossBaseResponse(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0/1 marks whether a value follows
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<SuccessResponse> {
		override fun createFromParcel(parcel: Parcel): SuccessResponse {
			// Reads the marker first: 0 gives null, and otherwise the next int gives true when it
			// is nonzero.
			return SuccessResponse(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<SuccessResponse?> {
			return arrayOfNulls(size)
		}
	}
}
