/*
 * Wraps an optional device as the "device" field of a Gson-serialized request and makes it
 * Parcelable. writeToParcel and createFromParcel must mirror each other: first a presence int,
 * then the device's own data written inline in the same parcel.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateA20DeviceIdRequest(
    @SerializedName("device")
    val device: UpdateA20DeviceIdDevice?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flags whether the device is present
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateA20DeviceIdRequest> {
        /**
         * A marker of 0 gives a null device and reads nothing more; any other value makes the
         * device creator read from the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel): UpdateA20DeviceIdRequest {
            return UpdateA20DeviceIdRequest(
                if (parcel.readInt() == 0) null else UpdateA20DeviceIdDevice.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateA20DeviceIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
