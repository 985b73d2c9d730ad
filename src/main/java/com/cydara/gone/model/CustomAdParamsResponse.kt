/*
 * Response pairing an optional service string with an optional user. It is parcelled as the
 * string, then a presence flag, then the user's fields when a user is present.
 */
package com.cydara.gone.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomAdParamsResponse(
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("user")
    val user: User? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomAdParamsResponse> {
        override fun createFromParcel(parcel: Parcel): CustomAdParamsResponse {
            return CustomAdParamsResponse(parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CustomAdParamsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
