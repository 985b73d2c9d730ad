/*
 * Wraps a ChannelObject with an int visibility, defaulting to 0, so the pair can pass through a
 * Parcel. The channel is written as a nested Parcelable first, then the int.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable

import io.swagger.client.model.ChannelObject

data class FilterChannelItem(val channelObject: ChannelObject ,var visibility: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channelObject, flags)
        parcel.writeInt(visibility)
    }

    companion object CREATOR : Parcelable.Creator<FilterChannelItem> {

        override fun createFromParcel(parcel: Parcel): FilterChannelItem {
            // Reading resolves the ChannelObject with this class's class loader. The !! throws if
            // a null object comes back.
            return FilterChannelItem(
                parcel.readParcelable(FilterChannelItem::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilterChannelItem?> {
            return arrayOfNulls(size)
        }
    }
}
