/*
 * Carries a programme id, episode id and mutable index through an Android Parcel as three ints.
 * They are written and read in one fixed order.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable

data class DataForAfterLoginOrPurchase(val programmeId: Int, val episodeId: Int, var index: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programmeId)
        parcel.writeInt(episodeId)
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<DataForAfterLoginOrPurchase> {

        /**
         * Arguments evaluate left to right, so reads match the write order; reordering either side
         * swaps the values.
         */
        override fun createFromParcel(parcel: Parcel) =
            DataForAfterLoginOrPurchase(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DataForAfterLoginOrPurchase?>(size)
    }
}
