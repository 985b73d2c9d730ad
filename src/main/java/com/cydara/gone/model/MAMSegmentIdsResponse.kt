/*
 * Models a response with an optional integer "code" and an optional string list "data" that Gson
 * fills, and makes it Parcelable. writeToParcel writes the code and then the list, and the Parcel
 * constructor reads them back in that same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MAMSegmentIdsResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: ArrayList<String>? = null
):  Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so that the null check smart-casts it. A code of 200
        // is written as 1 then 200, while null is written as 0 alone.
        val code = this.code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MAMSegmentIdsResponse> {
        override fun createFromParcel(parcel: Parcel): MAMSegmentIdsResponse {
            return MAMSegmentIdsResponse(parcel)
        }

        override fun newArray(size: Int): Array<MAMSegmentIdsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
