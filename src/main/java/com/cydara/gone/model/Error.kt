package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    /** Same value as code, under the name the recommendation error check reads. */
    val errorCode: String? get() = code

    constructor(parcel: Parcel) : this(
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeValue(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(parcel)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }
}
