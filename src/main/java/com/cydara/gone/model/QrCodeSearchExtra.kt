/*
 * Holds an action, a search keyword and a last-update time as strings that each default to empty,
 * and writes them to a Parcel in that order; QrCodeSearch embeds these fields inline after its
 * presence flag.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrCodeSearchExtra(
        val action: String = "",
        @SerializedName("search_keywords") val searchKeyword: String = "",
        @SerializedName("last_update_time") val lastUpdatedTime: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QrCodeSearchExtra> {
        override fun createFromParcel(parcel: Parcel): QrCodeSearchExtra {
            // Reads the three strings in write order, and each !! throws NullPointerException if
            // that string was written as null.
            return QrCodeSearchExtra(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrCodeSearchExtra?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(searchKeyword)
        parcel.writeString(lastUpdatedTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
