/*
 * Carries an optional list of upsell types from the JSON key upsell_types and parcels it as a
 * presence flag, a count and then each item. The primary constructor goes through
 * BossBaseResponse's no-arg constructor, and writeToParcel does not call the base version. As a
 * result, the base's marker int is neither written nor read for this type, which keeps both
 * directions aligned.
 */
package com.cydara.gone.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableUpsellTypesResponse(

	@SerializedName("upsell_types") var upsellTypes : List<UpsellType>?
) : BossBaseResponse() {
    // Presence flag, then item count, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The written count sizes the list, so reading stops exactly at the end of this
            // object's data; for example, a count of 2 reads two UpsellType records in turn.
            val size = parcel.readInt()
            ArrayList<UpsellType>(size).apply {
                repeat(size) {
                    // Each item is rebuilt by UpsellType's own creator, so its layout must match
                    // what UpsellType.writeToParcel emits.
                    add(parcelableCreator<UpsellType>().createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (upsellTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must precede the items because the reader needs it to know how many records
            // to consume.
            parcel.writeInt(upsellTypes!!.size)
            upsellTypes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableUpsellTypesResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableUpsellTypesResponse {
            return AvailableUpsellTypesResponse(parcel)
        }

        override fun newArray(size: Int): Array<AvailableUpsellTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
