/*
 * Carries a temporary token and a status string under the Gson names "temporary_token" and
 * "status", and parcels them as two strings.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateStatusOfTemporaryTokenRequest(
    @SerializedName("temporary_token")
    val temporaryToken: String?,
    @SerializedName("status")
    val status: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(temporaryToken)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<UpdateStatusOfTemporaryTokenRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateStatusOfTemporaryTokenRequest {
            // Arguments are evaluated left to right, so the first readString fills temporaryToken
            // and the second fills status, matching the write order; swapping either side swaps
            // the values.
            return UpdateStatusOfTemporaryTokenRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateStatusOfTemporaryTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
