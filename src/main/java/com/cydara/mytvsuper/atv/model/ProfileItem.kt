/*
 * Parcelable menu entry holding an id, a name, a next-menu flag and an optional int param;
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileItem (
    val id: Int,
    val itemName: String,
    val hasNextMenu: Boolean = false,
    val param: Int? = null
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(itemName)
        // The Boolean is stored as an int, 1 or 0; on reading, any non-zero value counts as true.
        writeInt(if(hasNextMenu) 1 else 0)
        // A presence flag precedes the optional param value
        if (param == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(param)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileItem> = object :
            Parcelable.Creator<ProfileItem> {
            // The presence int decides whether a second int is read: 1 then 5 gives param 5, while
            // a lone 0 gives null. A null itemName makes the !! throw.
            override fun createFromParcel(source: Parcel): ProfileItem = ProfileItem(
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<out ProfileItem?> = arrayOfNulls(size)
        }
    }
}
