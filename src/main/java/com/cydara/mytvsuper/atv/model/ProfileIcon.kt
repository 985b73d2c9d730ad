/*
 * Parcelable pair of nullable id and url strings, written in that order and read back in the same
 * order through CREATOR.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileIcon (
    val id: String? = null,
    val url: String? = null
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileIcon> = object : Parcelable.Creator<ProfileIcon> {
            // The reads must follow writeToParcel's order, id and then url, and null strings
            // survive the round trip.
            override fun createFromParcel(source: Parcel): ProfileIcon = ProfileIcon(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ProfileIcon?> = arrayOfNulls(size)
        }
    }
}
