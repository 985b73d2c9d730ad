/*
 * Groups the guide entries for one date and writes them to a parcel by hand. The list is written
 * as a presence flag, then its size, then each CustomEpg inline through its own writeToParcel.
 * createFromParcel reverses these steps and rebuilds an ArrayList.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomEpgDetailsItem(
    @SerializedName("date")
    val date: String?,
    @SerializedName("epg")
    val epg: List<CustomEpg>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // A null list writes only 0. A list of two writes 1, then 2, then both entries. An empty
        // list writes 1 and 0, so it reads back as empty rather than null.
        if(epg == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(epg.size)
            epg.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomEpgDetailsItem> {
        override fun createFromParcel(parcel: Parcel): CustomEpgDetailsItem {
            val date = parcel.readString()
            val ep:ArrayList<CustomEpg>?
            if(parcel.readInt()==0){
                ep= null
            }
            else {
                var size: Int = parcel.readInt()
                ep = ArrayList()
                for (i in 0 until size) {
                    ep.add(CustomEpg.createFromParcel(parcel))
                }
            }
            return CustomEpgDetailsItem(date,ep)
        }

        override fun newArray(size: Int): Array<CustomEpgDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
