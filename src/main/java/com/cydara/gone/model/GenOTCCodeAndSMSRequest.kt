/*
 * Holds the request body for generating an OTC code and, depending on sendSMS, sending it by SMS,
 * and moves it across a Parcel. Each nullable field that is not a plain string is written behind
 * an int flag. The creator reads the same sequence: content flag and body, locale, then sendSMS
 * flag and value.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenOTCCodeAndSMSRequest(
        @SerializedName("content")
        val content: Content?,
        @SerializedName("locale")
        val locale: String?,
        @SerializedName("send_sms")
        val sendSMS: Boolean?) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.content == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Content appends its own fields here, and the creator hands the same parcel position
            // to Content.CREATOR, so both sides must agree on Content's layout or locale and
            // sendSMS will be misread.
            this.content!!.writeToParcel(out, flags)
        }
        out.writeString(this.locale)
        if (this.sendSMS == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.sendSMS!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenOTCCodeAndSMSRequest> = object : Parcelable.Creator<GenOTCCodeAndSMSRequest> {
            override fun createFromParcel(input: Parcel): GenOTCCodeAndSMSRequest {
                return GenOTCCodeAndSMSRequest(
                        if (input.readInt() == 0) null else Content.CREATOR.createFromParcel(input),
                        input.readString(),
                        if (input.readInt() == 0) null else input.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GenOTCCodeAndSMSRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
