package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Display(
    @SerializedName("language") val language: String? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(language)
        parcel.writeValue(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Display> {
        override fun createFromParcel(parcel: Parcel): Display {
            return Display(parcel)
        }

        override fun newArray(size: Int): Array<Display?> {
            return arrayOfNulls(size)
        }
    }
}
