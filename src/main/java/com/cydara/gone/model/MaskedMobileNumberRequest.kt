/*
 * A Gson-mapped request whose single nullable id is serialized under the JSON key boss_id, and
 * which is also Parcelable so it can be passed between Android components. writeToParcel writes
 * one string and the CREATOR reads one back, so a null id round-trips as null.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaskedMobileNumberRequest
    (@SerializedName("boss_id") val id: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaskedMobileNumberRequest> {
        override fun createFromParcel(parcel: Parcel): MaskedMobileNumberRequest {
            // This must read exactly what writeToParcel wrote: one string.
            return MaskedMobileNumberRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<MaskedMobileNumberRequest?> {
            return arrayOfNulls(size)
        }
    }

}
