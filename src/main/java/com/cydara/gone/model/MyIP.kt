/*
 * A Gson-mapped holder for a single nullable IP address string, made Parcelable by writing and
 * reading that one string.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * ip is a var, so unlike the other fields in these models it can be changed after parsing, and a
 * later parcel carries the new value.
 */
data class MyIP(@SerializedName("ip")var ip: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyIP> {
            override fun createFromParcel(parcel: Parcel): MyIP {
                return MyIP(parcel.readString())
            }

            override fun newArray(size: Int): Array<MyIP?> {
                return arrayOfNulls(size)
            }
        }
    }

}
