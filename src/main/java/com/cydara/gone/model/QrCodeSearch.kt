/*
 * Holds a user token, a temporary token, an expiry string and an optional nested
 * QrCodeSearchExtra, mapped from JSON by Gson annotations and copied across a Parcel.
 * writeToParcel and createFromParcel must agree on the layout: three strings, then an int flag,
 * then the extra's own fields only when the flag is 1.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrCodeSearch(
        @SerializedName("user_token") val userToken: String,
        @SerializedName("temporary_token") val temporaryToken: String = "",
        @SerializedName("expired_at") val expiredAt: String = "",
        val extra: QrCodeSearchExtra? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QrCodeSearch> {
        override fun createFromParcel(parcel: Parcel): QrCodeSearch {
            return QrCodeSearch(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else QrCodeSearchExtra.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QrCodeSearch?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userToken)
        parcel.writeString(temporaryToken)
        parcel.writeString(expiredAt)
        // Presence flag precedes the optional extra
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
