/*
 * A Gson-mapped status for a one-time code, made Parcelable. It uses the same null-flag encoding
 * for sendSMS as OTCCode, and it passes the untyped content through Parcel's generic writeValue
 * and readValue. The write order and read order must match field for field.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTCCodeStatus
    (@SerializedName("otc_ref_code") val otcRefCode: String?,
     @SerializedName("send_sms") val sendSMS: Boolean?,
     @SerializedName("status") val status: String?,
     @SerializedName("content") val content: Any? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(otcRefCode)
            if (sendSMS == null) {
                writeInt(0)
            } else {
                parcel.writeInt(1)
                writeInt(if (sendSMS) 1 else 0)
            }
            writeString(status)
            // writeValue writes a type tag before the value, so readValue can rebuild it. It
            // throws if content is a type that Parcel cannot write.
            writeValue(content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTCCodeStatus> {
        override fun createFromParcel(parcel: Parcel): OTCCodeStatus {
            return OTCCodeStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readValue(OTCCodeStatus::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OTCCodeStatus?> {
            return arrayOfNulls(size)
        }
    }

}
