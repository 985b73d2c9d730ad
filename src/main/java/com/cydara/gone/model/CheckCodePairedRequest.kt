/*
 * Wraps a single nullable code string, sent under the JSON key code, and parcels it as one string
 * that createFromParcel reads back into the constructor.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckCodePairedRequest(
    @SerializedName("code") val code: String?
) : Parcelable {

    /**
     * Writing null is allowed here, and readString then returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckCodePairedRequest> {
        override fun createFromParcel(parcel: Parcel): CheckCodePairedRequest {
            return CheckCodePairedRequest(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckCodePairedRequest?> {
            return arrayOfNulls(size)
        }
    }
}
