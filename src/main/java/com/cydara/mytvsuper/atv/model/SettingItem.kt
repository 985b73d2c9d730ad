/*
 * Setting row with an id, a display name and a submenu flag, written by hand to travel through an
 * Android Parcel.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable

data class SettingItem(
    val id: Int,
    val itemName: String,
    val hasNextMenu: Boolean = false
) : Parcelable
{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(itemName)
        // The Boolean is written as the int 1 or 0, and createFromParcel reads any non-zero value
        // back as true.
        parcel.writeInt(if (hasNextMenu) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItem> = Creator()
    }

    class Creator : Parcelable.Creator<SettingItem> {
        override fun createFromParcel(parcel: Parcel): SettingItem {
            // Fields are read in the same order writeToParcel wrote them: id, itemName, flag. The
            // !! throws if the parcel holds a null string at that spot.
            return SettingItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SettingItem?> {
            return arrayOfNulls(size)
        }

    }


}
