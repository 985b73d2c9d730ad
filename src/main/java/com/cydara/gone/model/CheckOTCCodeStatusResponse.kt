/*
 * Wraps an optional OTCCodeStatus found under the JSON key otc_code, and parcels it by nesting
 * that object's own parcel layout after a presence flag.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckOTCCodeStatusResponse(
    @SerializedName("otc_code")
    val otcCodeStatus: OTCCodeStatus?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for null. After a 1, OTCCodeStatus writes its fields inline, and
        // createFromParcel hands the same parcel to OTCCodeStatus.CREATOR to read them back at
        // that position.
        if (otcCodeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otcCodeStatus.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckOTCCodeStatusResponse> {
        override fun createFromParcel(parcel: Parcel): CheckOTCCodeStatusResponse {
            return CheckOTCCodeStatusResponse(
                if (parcel.readInt() == 0) null else OTCCodeStatus.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckOTCCodeStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
