/*
 * Wraps a single parental-control item in a type that extends BossBaseResponse. Parceling writes
 * and reads only the wrapped item's fields, through ParentalControlItem.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ParentalControlInfoResponse (
    @SerializedName("parental_control") val parentalControlItems: ParentalControlItem
): BossBaseResponse(), Parcelable {
    /**
     * The parcel layout is exactly ParentalControlItem's, read through that item's Creator.
     */
    constructor(parcel: Parcel) : this(
        ParentalControlItem.createFromParcel(parcel)
    ) {
    }

    /**
     * Only the wrapped item is written, so no BossBaseResponse state goes into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parentalControlItems.writeToParcel(parcel, flags)
    }

    /**
     * The Creator that rebuilds responses from the item's parcel layout.
     */
    companion object CREATOR: Parcelable.Creator<ParentalControlInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ParentalControlInfoResponse {
            return ParentalControlInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ParentalControlInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
