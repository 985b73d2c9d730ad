/*
 * Carries the PairingCode returned when a pairing code is generated, and writes and reads it
 * through a Parcel using the same flag-then-body layout as the other response classes here.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GenPairingCodeResponse(
        @SerializedName("pairing_code")
        val pairingCode: com.cydara.gone.model.PairingCode?) : com.cydara.gone.model.BossBaseResponse() {


    /**
     * The int written first is the creator's only signal for null. Without it, createFromParcel
     * would misread PairingCode's first value as the flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.pairingCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.pairingCode.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenPairingCodeResponse> = object : Parcelable.Creator<GenPairingCodeResponse> {
            override fun createFromParcel(input: Parcel): GenPairingCodeResponse {
                return GenPairingCodeResponse(
                        if (input.readInt() == 0) null else PairingCode.CREATOR.createFromParcel(input))
            }

            override fun newArray(size: Int): Array<GenPairingCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
