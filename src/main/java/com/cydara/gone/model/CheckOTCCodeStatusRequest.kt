/*
 * Carries an OTC reference code and a nullable display flag, which Gson maps from the keys
 * otc_ref_code and display_content, and parcels both so they can be passed between components.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckOTCCodeStatusRequest(
    @SerializedName("otc_ref_code")
    val otcRefCode: String?,
    @SerializedName("display_content")
    val displayContent: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otcRefCode)
        // Null writes only 0, while true writes 1,1 and false writes 1,0, matching the conditional
        // second read in createFromParcel.
        if (displayContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayContent) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckOTCCodeStatusRequest> {
        override fun createFromParcel(parcel: Parcel): CheckOTCCodeStatusRequest {
            return CheckOTCCodeStatusRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CheckOTCCodeStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
