/*
 * Holds one parental-control setting: an id, an enabled flag and start and end time strings. It
 * maps to JSON through Gson and moves as a Parcelable, with fields written and read in the order
 * id, enabled, start_time, end_time.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ParentalControlItem(
    @SerializedName("id") val id : Int,
    @SerializedName("enabled") val enabled : Boolean,
    @SerializedName("start_time") val start_time : String?,
    @SerializedName("end_time") val end_time : String?

): Parcelable {
    /**
     * The enabled flag comes back from a stored int, and any nonzero value counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Parcel has no direct Boolean write here, so true is written as 1 and false as 0.
        parcel.writeInt(if(enabled) 1 else 0)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Creator, also used by ParentalControlInfoResponse to read its wrapped item.
     */
    companion object CREATOR: Parcelable.Creator<ParentalControlItem> {
        override fun createFromParcel(parcel: Parcel): ParentalControlItem {
            return ParentalControlItem(parcel)
        }

        override fun newArray(size: Int): Array<ParentalControlItem?> {
            return arrayOfNulls(size)
        }
    }
}
