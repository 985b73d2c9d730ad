/*
 * Holds a boss_id and mobile_number pair for Gson and passes both through a Parcel as nullable
 * strings, with bossId first.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegeneratePasswordRequest(
        @SerializedName("boss_id") val bossId: String?,
        @SerializedName("mobile_number") val mobileNumber: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RegeneratePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): RegeneratePasswordRequest {
            // Reads without !!, so a null written for either field comes back as null, and the
            // read order must match writeToParcel.
            return RegeneratePasswordRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RegeneratePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bossId)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
