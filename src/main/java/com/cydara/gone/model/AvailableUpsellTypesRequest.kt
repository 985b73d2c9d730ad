/*
 * Wraps one nullable upsell type string, mapped to the JSON key upsell_type by Gson, and makes it
 * Parcelable.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableUpsellTypesRequest (
    @SerializedName("upsell_type") val upsellType : String?
) : Parcelable {
    /**
     * Parcel.readString returns null when writeString was given null, so the single field needs no
     * separate presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upsellType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableUpsellTypesRequest> {
        override fun createFromParcel(parcel: Parcel): AvailableUpsellTypesRequest {
            return AvailableUpsellTypesRequest(parcel)
        }

        override fun newArray(size: Int): Array<AvailableUpsellTypesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
