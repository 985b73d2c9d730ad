/*
 * A request carrying one optional temporary token string, named temporary_token in JSON. Its
 * Parcel form holds only that string, which may be null.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetrieveUserTokenRequest(
    @SerializedName("temporary_token")
    val temporaryToken: String?,

): Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote, so a null token round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(temporaryToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrieveUserTokenRequest> {
        override fun createFromParcel(parcel: Parcel): RetrieveUserTokenRequest {
            return RetrieveUserTokenRequest(parcel)
        }

        override fun newArray(size: Int): Array<RetrieveUserTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
