/*
 * Holds the "success" flag and "access_token" of a Gson-parsed response that extends
 * BossBaseResponse, and round-trips them through a Parcel. The layout is a presence int, an
 * optional 0/1 int, then the token string.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateDrmIdResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("access_token")
    val accessToken: String?
) : BossBaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flags whether success is present
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(accessToken)
    }

    companion object CREATOR : Parcelable.Creator<UpdateDrmIdResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateDrmIdResponse {
            // A null success writes only 0, so the reader skips the value int and goes straight to
            // the token; a true value is read back as 1, 1.
            return UpdateDrmIdResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateDrmIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
