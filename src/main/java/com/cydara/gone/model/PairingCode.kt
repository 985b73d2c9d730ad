/*
 * Holds a pairing code with its status, the expires_with_in value and a device number, which maps
 * to JSON through Gson and moves as a Parcelable. The two nullable Ints are written behind
 * presence flags so that null survives the round trip.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PairingCode(
    @SerializedName("code") val code: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("expires_with_in") val expiresWithin: Int?,
    @SerializedName("device_number") val deviceNumber: Int?
) :
    Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * For example, code "A", status null, expiresWithin 300 and deviceNumber null write "A", null,
     * 1, 300, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(status)
        // Local copies let the null checks narrow each Int for writeInt.
        val expiresWithin = this.expiresWithin
        if (expiresWithin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiresWithin)
        }
        val deviceNumber = this.deviceNumber
        if (deviceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Creator that rebuilds codes through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PairingCode> {
        override fun createFromParcel(parcel: Parcel): PairingCode {
            return PairingCode(parcel)
        }

        override fun newArray(size: Int): Array<PairingCode?> {
            return arrayOfNulls(size)
        }
    }
}
