/*
 * Wraps a single temporary token, sent under the JSON key temporary_token, and passes it through a
 * Parcel as one string.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrCodeSearchKeywordParams(
        @SerializedName("temporary_token") val temporaryToken: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QrCodeSearchKeywordParams> {
        override fun createFromParcel(parcel: Parcel): QrCodeSearchKeywordParams {
            // The !! matches the non-null property, so a null string in the Parcel raises
            // NullPointerException instead of building an object.
            return QrCodeSearchKeywordParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrCodeSearchKeywordParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(temporaryToken)
    }

    override fun describeContents(): Int {
        return 0
    }
}
