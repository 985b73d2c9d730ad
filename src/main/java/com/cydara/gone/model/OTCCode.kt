/*
 * A Gson-mapped one-time-code record made Parcelable: a reference code, a masked mobile number, an
 * optional send-SMS flag and an expiry string. Parcel has no nullable Boolean, so sendSMS is
 * encoded as a presence int followed by a value int, and createFromParcel decodes the pair in the
 * same field order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTCCode
    (@SerializedName("otc_ref_code") val otcRefCode: String?,
     @SerializedName("masked_mobile_number") val maskedMobileNumber: String?,
     @SerializedName("send_sms") val sendSMS: Boolean?,
     @SerializedName("expired_at") val expiredAt: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(otcRefCode)
            writeString(maskedMobileNumber)
            // The encodings are: null writes 0; true writes 1, 1; false writes 1, 0.
            if (sendSMS == null) {
                writeInt(0)
            } else {
                parcel.writeInt(1)
                writeInt(if (sendSMS) 1 else 0)
            }
            writeString(expiredAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTCCode> {
        override fun createFromParcel(parcel: Parcel): OTCCode {
            // The arguments are evaluated left to right, which keeps the reads in write order. The
            // inner readInt runs only when the flag is nonzero, so 0 yields null and 1, 0 yields
            // false.
            return OTCCode(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OTCCode?> {
            return arrayOfNulls(size)
        }
    }

}
