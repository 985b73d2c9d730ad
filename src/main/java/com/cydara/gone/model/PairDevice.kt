/*
 * Holds a device description that maps to JSON through Gson's @SerializedName keys and moves
 * between Android components as a Parcelable. The parcel constructor reads nine strings in the
 * exact order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only platform and drmId are var, so they can be changed after construction; every other property
 * is fixed once built.
 */
data class PairDevice(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("manufacturer") val manufacturer: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("os_version") val osVersion: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("drm_id") var drmId: String? = null
) : Parcelable {

    /**
     * Fields are read by position, so adding or reordering a property means changing this
     * constructor and writeToParcel together; readString returns null for a null string, so no
     * presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(deviceName)
        parcel.writeString(manufacturer)
        parcel.writeString(os)
        parcel.writeString(osVersion)
        parcel.writeString(model)
        parcel.writeString(platform)
        parcel.writeString(drmId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Creator through the CREATOR field, which the companion object's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<PairDevice> {
        override fun createFromParcel(parcel: Parcel): PairDevice {
            return PairDevice(parcel)
        }

        override fun newArray(size: Int): Array<PairDevice?> {
            return arrayOfNulls(size)
        }
    }
}
