package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("device_name") val deviceName: String? = null,
    @SerializedName("manufacturer") val manufacturer: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("os_version") val osVersion: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("subscribe_acq_offer") val subscribeAcqOffer: Boolean? = null,
    @SerializedName("create_new_account") val createNewAccount: Boolean? = null,
    @SerializedName("campaign_code") val campaignCode: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Boolean?,
        parcel.readValue(null) as Boolean?,
        parcel.readValue(null) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeValue(deviceName)
        parcel.writeValue(manufacturer)
        parcel.writeValue(os)
        parcel.writeValue(osVersion)
        parcel.writeValue(model)
        parcel.writeValue(platform)
        parcel.writeValue(subscribeAcqOffer)
        parcel.writeValue(createNewAccount)
        parcel.writeValue(campaignCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
