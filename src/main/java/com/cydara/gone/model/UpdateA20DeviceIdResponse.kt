/*
 * Holds the "success" flag and "access_token" of a Gson-parsed response that extends
 * BossBaseResponse, and round-trips both through a Parcel. The write order is a presence int, an
 * optional value int, then the string, and createFromParcel reads in exactly that order, so
 * changing one side alone shifts every later read.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UpdateA20DeviceIdResponse(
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

    companion object CREATOR : Parcelable.Creator<UpdateA20DeviceIdResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateA20DeviceIdResponse {
            // For example, success = true writes 1, 1, while null writes only 0, so the second int
            // is skipped.
            return UpdateA20DeviceIdResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateA20DeviceIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
