/*
 * Describes a device by id, type and name, with optional hardware and OS details and a mutable
 * drmId, mapped from JSON keys. It passes through a Parcel as eight strings in a fixed order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateA20DeviceIdDevice(
        @SerializedName("id") val id: String?,
        @SerializedName("type")val type: String?,
        @SerializedName("device_name")val deviceName: String?,
        @SerializedName("manufacturer")val manufacturer: String? = null,
        @SerializedName("os")val os: String? = null,
        @SerializedName("os_version")val osVersion: String? = null,
        @SerializedName("model")val model: String? = null,
        @SerializedName("drm_id")var drmId: String? = null
) : Parcelable {

    /**
     * Nulls are written too, so each field keeps its slot; this sequence must match the positional
     * arguments in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(deviceName)
        parcel.writeString(manufacturer)
        parcel.writeString(os)
        parcel.writeString(osVersion)
        parcel.writeString(model)
        // drmId is a var, so the value written is whatever it holds when the parcel is built.
        parcel.writeString(drmId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateA20DeviceIdDevice> {
        override fun createFromParcel(parcel: Parcel): UpdateA20DeviceIdDevice {
            // All eight arguments are passed, so the constructor defaults never apply here; a null
            // that was written comes back as null.
            return UpdateA20DeviceIdDevice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateA20DeviceIdDevice?> {
            return arrayOfNulls(size)
        }
    }
}
