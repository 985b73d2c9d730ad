/*
 * Carries one nullable "drm_id" string for a Gson request and parcels it as a single string, which
 * writeString and readString round-trip, null included.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateDrmIdRequest(
    @SerializedName("drm_id")
    val drmId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drmId)
    }

    companion object CREATOR : Parcelable.Creator<UpdateDrmIdRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateDrmIdRequest {
            // The single readString matches the single writeString, so any added field must be
            // appended to both sides in the same position.
            return UpdateDrmIdRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateDrmIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
