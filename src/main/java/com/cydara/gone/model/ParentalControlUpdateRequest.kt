/*
 * Request body carrying a start time, an end time and an on/off flag, which Gson maps to the JSON
 * keys start_time, end_time and enabled. The class can also be passed through an Android Parcel:
 * writeToParcel and the Parcel constructor handle the fields in the same order (start, end, flag).
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParentalControlUpdateRequest(
    @SerializedName("start_time")
    val start_time: String?,
    @SerializedName("end_time")
    val end_time: String?,
    @SerializedName("enabled")
    val enable: Boolean
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel wrote them. The flag comes back as an int,
     * and any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        // The flag is stored as 1 or 0 because the constructor reads it back with readInt.
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentalControlUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ParentalControlUpdateRequest {
            return ParentalControlUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<ParentalControlUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
