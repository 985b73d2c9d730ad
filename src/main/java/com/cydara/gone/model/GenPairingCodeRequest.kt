/*
 * Sends the Device to pair in the pairing-code request under the JSON key device. It is parcelled
 * as a presence int followed by the device's own fields when present.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenPairingCodeRequest(
        @SerializedName("device")
        val device: Device?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.device == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.device!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenPairingCodeRequest> = object : Parcelable.Creator<GenPairingCodeRequest> {
            override fun createFromParcel(input: Parcel): GenPairingCodeRequest {
                // A leading 0 yields a request with a null device and reads nothing more; any
                // other value hands the parcel to Device.CREATOR for the device fields.
                return GenPairingCodeRequest(
                        if (input.readInt() == 0) null else Device.CREATOR.createFromParcel(input))
            }

            override fun newArray(size: Int): Array<GenPairingCodeRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
