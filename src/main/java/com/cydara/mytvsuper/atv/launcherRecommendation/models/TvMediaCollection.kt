/*
 * Carries a collection's id and title as a Parcelable; writeToParcel writes id then title, and
 * CREATOR reads them back in that same order.
 */
package com.cydara.mytvsuper.atv.launcherRecommendation.models

import android.os.Parcel
import android.os.Parcelable

data class TvMediaCollection(
    val id: String,
    val title: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TvMediaCollection> {
        override fun createFromParcel(parcel: Parcel): TvMediaCollection {
            // Reads must follow the write order; a null string here throws at the !! check.
            return TvMediaCollection(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TvMediaCollection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }
}
