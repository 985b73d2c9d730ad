/*
 * Holds an email, an optional for_register flag and a locale, named for JSON by Gson and written
 * to a Parcel as a string, then the flag encoding, then a string. The nullable Boolean takes one
 * int when null and two ints when set, so the reader must consume the same number of ints before
 * reading the locale.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegeneratePasswordByEmailRequest(
        @SerializedName("email") val email: String?,
        @SerializedName("for_register") val forRegister: Boolean?,
        @SerializedName("locale") val locale: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RegeneratePasswordByEmailRequest> {
        override fun createFromParcel(parcel: Parcel): RegeneratePasswordByEmailRequest {
            return RegeneratePasswordByEmailRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegeneratePasswordByEmailRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // Presence flag, followed by the value only when present
        if (forRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forRegister) 1 else 0)
        }
        parcel.writeString(locale)
    }

    override fun describeContents(): Int {
        return 0
    }
}
