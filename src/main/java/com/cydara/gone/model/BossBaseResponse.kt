/*
 * Serves as the base for responses that can carry an errors object from the JSON key errors. Its
 * parcel form is a single int. The Parcel constructor reads that int and discards it, so the
 * reader stays aligned with writeToParcel.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class BossBaseResponse : Parcelable {

    @SerializedName("errors")
    var errors: BossError? = null

    constructor() {

    }

    constructor(parcel: Parcel) {
        // The value is ignored; this read only advances past the int written by writeToParcel.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BossBaseResponse> {
        override fun createFromParcel(parcel: Parcel): BossBaseResponse {
            return BossBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BossBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
