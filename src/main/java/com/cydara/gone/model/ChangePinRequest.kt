/*
 * Wraps an old and a new PIN under the JSON keys old_pin and new_pin, and parcels them as two
 * nullable strings that are written and read back in the same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangePinRequest(
    @SerializedName("old_pin") val old_pin: String?,
    @SerializedName("new_pin") val new_pin: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(old_pin)
        parcel.writeString(new_pin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePinRequest> {
        /**
         * The argument order must stay old then new, or a round trip swaps the two PINs.
         */
        override fun createFromParcel(parcel: Parcel): ChangePinRequest {
            return ChangePinRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
