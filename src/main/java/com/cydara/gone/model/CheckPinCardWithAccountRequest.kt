/*
 * Request body holding a PIN, two nullable source flags (by_download, by_pairing) and a platform
 * string, which Gson serializes to JSON. As a Parcelable it moves between components, and its
 * write order and read order must stay identical.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckPinCardWithAccountRequest(
    @SerializedName("pin")
    val pin: String?,
    @SerializedName("by_download")
    val by_download: Boolean?,
    @SerializedName("by_pairing")
    val by_pairing: Boolean?,
    @SerializedName("platform")
    val platform: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
        // Each flag writes a presence int and then, only when non-null, its value. For example,
        // by_download = true with by_pairing = null puts 1,1,0 between the two strings.
        if (by_download == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (by_download) 1 else 0)
        }
        if (by_pairing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (by_pairing) 1 else 0)
        }
        parcel.writeString(platform)
    }

    companion object CREATOR : Parcelable.Creator<CheckPinCardWithAccountRequest> {
        override fun createFromParcel(parcel: Parcel): CheckPinCardWithAccountRequest {
            // Reads pin, then the two flag groups, then platform. Each flag's value int is read
            // only after a nonzero presence int.
            return CheckPinCardWithAccountRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckPinCardWithAccountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
