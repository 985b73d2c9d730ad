/*
 * Request body with a nullable id, pin and platform, named for Gson by their annotations and
 * passed between Android components as a Parcelable.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckRequest(
    @SerializedName("id")
    val id: String?,
    @SerializedName("pin")
    val pin: String?,
    @SerializedName("platform")
    val platform: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel strings carry no names, so this write order must match the constructor argument order
     * in createFromParcel; writeString also stores null, so missing values round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pin)
        parcel.writeString(platform)
    }

    companion object CREATOR : Parcelable.Creator<CheckRequest> {
        override fun createFromParcel(parcel: Parcel): CheckRequest {
            return CheckRequest(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
