/*
 * Request carrying only a nullable id, sent under the "id" key by Gson and parcelled as a single
 * string that createFromParcel reads back. Because writeString accepts null, an absent id survives
 * the round trip.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckStatusRequest(
    @SerializedName("id")
    val id: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<CheckStatusRequest> {
        override fun createFromParcel(parcel: Parcel): CheckStatusRequest {
            return CheckStatusRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
