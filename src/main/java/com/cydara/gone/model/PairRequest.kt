/*
 * Describes a pairing request that maps to JSON through Gson and moves between components as a
 * Parcelable. The nested device and the Boolean flag are written behind presence ints, and the
 * device's own fields are written into the same parcel, so this layout includes PairDevice's
 * layout.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PairRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("profile_id") val profile_id: String?,
    @SerializedName("device") val device: PairDevice?,
    @SerializedName("account_token") val accountToken: String?,
    @SerializedName("temp_login_token") val tempLoginToken: String?,
    @SerializedName("pair_new_master") val pairNewMaster: Boolean?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PairDevice.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Writes in exactly the order the parcel constructor reads, one field after another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(profile_id)
        // Copying the property to a local value lets the null check narrow the type for the call
        // below.
        val device = this.device
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The device's nine strings go inline right after the flag, and
            // PairDevice.createFromParcel reads them back.
            device.writeToParcel(parcel, flags)
        }
        parcel.writeString(accountToken)
        parcel.writeString(tempLoginToken)
        val pairNewMaster = this.pairNewMaster
        if (pairNewMaster == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0;
            // the reader treats any nonzero value as true.
            parcel.writeInt(if (pairNewMaster) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Creator that rebuilds requests through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PairRequest> {
        override fun createFromParcel(parcel: Parcel): PairRequest {
            return PairRequest(parcel)
        }

        override fun newArray(size: Int): Array<PairRequest?> {
            return arrayOfNulls(size)
        }
    }
}
