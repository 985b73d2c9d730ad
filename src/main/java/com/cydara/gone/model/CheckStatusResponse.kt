/*
 * Response reporting email verification and match as nullable booleans, plus masked mobile number
 * and email strings. Each boolean is parcelled as two ints, a presence flag and then 1 or 0, and
 * the two strings follow in declared order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckStatusResponse(
    @SerializedName("email_verified")
    val emailVerified: Boolean?,
    @SerializedName("email_match")
    val emailMatch: Boolean?,
    @SerializedName("masked_mobile_number")
    val maskedMobileNumber: String?,
    @SerializedName("masked_email")
    val maskedEmail: String?) : BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: emailVerified true and emailMatch null write the ints 1, 1, 0 and then the two
        // strings.
        if (emailVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailVerified) 1 else 0)
        }
        if (emailMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailMatch) 1 else 0)
        }
        parcel.writeString(maskedMobileNumber)
        parcel.writeString(maskedEmail)
    }

    companion object CREATOR : Parcelable.Creator<CheckStatusResponse> {
        override fun createFromParcel(parcel: Parcel): CheckStatusResponse {
            // Kotlin evaluates arguments left to right, so each flag is read just before its value
            // and the ints are consumed in the order they were written.
            return CheckStatusResponse(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
