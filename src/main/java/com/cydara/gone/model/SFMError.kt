/*
 * An error payload that pairs an optional code string with optional Messages, read from the JSON
 * keys code and messages. It parcels the code first, then an int flag, then the Messages data when
 * the flag is 1. The secondary constructor reads in that same order, so the two must change
 * together.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SFMError (
    @SerializedName("code")
    val code: String?,
    @SerializedName("messages")
    val messages: Messages?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) {
            null
        } else {
            Messages.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if(messages == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messages?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFMError> {
        override fun createFromParcel(parcel: Parcel): SFMError {
            return SFMError(parcel)
        }

        override fun newArray(size: Int): Array<SFMError?> {
            return arrayOfNulls(size)
        }
    }

}
