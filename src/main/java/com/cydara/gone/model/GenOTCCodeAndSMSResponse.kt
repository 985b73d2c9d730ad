/*
 * Wraps the OTCCode returned by the generate call and parcels it with a leading presence int.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GenOTCCodeAndSMSResponse(
        @SerializedName("otc_code")
        val otcCode: com.cydara.gone.model.OTCCode?) : BossBaseResponse() {


    /**
     * Writes 0 alone for a missing code, or 1 followed by the OTCCode's own fields.
     * createFromParcel reads that int before deciding whether to call OTCCode.CREATOR, so the flag
     * must stay the first value written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.otcCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.otcCode.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenOTCCodeAndSMSResponse> = object : Parcelable.Creator<GenOTCCodeAndSMSResponse> {
            override fun createFromParcel(input: Parcel): GenOTCCodeAndSMSResponse {
                return GenOTCCodeAndSMSResponse(
                        if (input.readInt() == 0) null else OTCCode.CREATOR.createFromParcel(input))
            }

            override fun newArray(size: Int): Array<GenOTCCodeAndSMSResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
