/*
 * A Gson-mapped message holding a nullable debug string and a nullable list of Display items, made
 * Parcelable. The list is flattened into a presence flag, a count and each item's own parcel data,
 * and the CREATOR rebuilds it by delegating each item to Display.CREATOR.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Messages(@SerializedName("debug") val debug: String? = null,
                    @SerializedName("display") val display: List<Display>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(debug)
        // Presence flag, then size and each item
        if (display == null) {
            // A null list writes only this 0, with no size after it.
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 and then 0, so it comes back as an empty list rather than
            // null.
            parcel.writeInt(1)
            parcel.writeInt(display.size)
            for (item in display) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Messages> {
            override fun createFromParcel(parcel: Parcel): Messages {
                val debug = parcel.readString()
                val display: ArrayList<Display>?
                if (parcel.readInt() == 0) {
                    display = null
                } else {
                    // For example, a list [a, b] was written as 1, 2, a, b, so this reads 2 and
                    // loops twice.
                    val size = parcel.readInt()
                    display = ArrayList(size)
                    for (i in 0 until size) {
                        display.add(Display.CREATOR.createFromParcel(parcel))
                    }
                }
                return Messages(debug, display)
            }

            override fun newArray(size: Int): Array<Messages?> {
                return arrayOfNulls(size)
            }
        }
    }

}
