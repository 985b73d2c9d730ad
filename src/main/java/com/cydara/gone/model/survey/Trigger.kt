/*
 * Wraps a single survey trigger string so Gson can read it from JSON and Android components can
 * pass it around as a Parcelable.
 */
package com.cydara.gone.model.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Trigger(
    @SerializedName("trigger") var trigger: String
) : Parcelable {
    /**
     * Reads the one field in the same order writeToParcel writes it; a null string in the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trigger)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Trigger> {
            override fun createFromParcel(parcel: Parcel): Trigger {
                return Trigger(parcel)
            }

            override fun newArray(size: Int): Array<Trigger?> {
                return arrayOfNulls(size)
            }
        }
    }
}
