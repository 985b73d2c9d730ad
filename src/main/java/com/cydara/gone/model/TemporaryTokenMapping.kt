/*
 * Pairs a user token with a temporary token, its expiry string and an untyped extra value, for
 * JSON mapping and Parcel transfer; the three strings and extra are written and read in the same
 * positional order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemporaryTokenMapping(
		@SerializedName("user_token")
		var userToken: String?,

		@SerializedName("temporary_token")
		var temporaryToken: String?,

		@SerializedName("expired_at")
		var expiredAt: String?,

		@SerializedName("extra")
		var extra: Any? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(userToken)
		parcel.writeString(temporaryToken)
		parcel.writeString(expiredAt)
		// extra has no fixed type, so writeValue stores a type tag with it, and readValue uses
		// this class's class loader to rebuild it.
		parcel.writeValue(extra)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TemporaryTokenMapping> {
		override fun createFromParcel(parcel: Parcel): TemporaryTokenMapping {
			return TemporaryTokenMapping(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readValue(TemporaryTokenMapping::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<TemporaryTokenMapping?> {
			return arrayOfNulls(size)
		}
	}
}
