/*
 * A Gson-mapped response carrying an area code and a masked mobile number, built on
 * BossBaseResponse and made Parcelable. The fields are written in declaration order, and
 * createFromParcel's left-to-right argument evaluation reads them back in that same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MaskedMobileNumberResponse
    (@SerializedName("area_code") val areaCode: String?,
     @SerializedName("masked_mobile_number") val maskedMobileNumber: String?) : BossBaseResponse() {

    // If a field is added, it must be written here and read in createFromParcel at the same
    // position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(areaCode)
            writeString(maskedMobileNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<MaskedMobileNumberResponse> {
        override fun createFromParcel(parcel: Parcel): MaskedMobileNumberResponse {
            return MaskedMobileNumberResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MaskedMobileNumberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
