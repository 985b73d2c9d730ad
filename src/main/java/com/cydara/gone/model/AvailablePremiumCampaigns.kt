/*
 * Holds one premium campaign entry mapped by Gson from JSON keys and flattens it into an Android
 * Parcel so it can be passed between components. Every field is nullable, so writeToParcel and the
 * Parcel constructor share one layout. For each field, in declaration order, there is an int
 * presence flag (0 for null, 1 for present), followed by the value only when the flag is 1.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailablePremiumCampaigns (

	@SerializedName("id") val id : Int?,
	@SerializedName("campaign_id") val campaign_id : Int?,
	@SerializedName("campaign") val campaign : AvailableCampaign?,
	@SerializedName("selected") val selected : Boolean?,
	@SerializedName("partial_duplicated") val partial_duplicated : Boolean?,
	@SerializedName("duplicated") val duplicated : Boolean?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them. Within each argument, the flag
     * readInt runs before the value read because the condition is evaluated first. Booleans come
     * back as value != 0, so for selected=false the pair 1, 0 yields false rather than null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else AvailableCampaign.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id=5 writes 1 then 5, while id=null writes only 0, so the reader skips the
        // value read for that field.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (campaign_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaign_id)
        }
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested campaign is written inline in its own layout, which must match what
            // AvailableCampaign.CREATOR reads in the constructor.
            campaign.writeToParcel(parcel, flags)
        }
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, with 1 for true and 0 for false, after their presence flag.
            parcel.writeInt(if (selected) 1 else 0)
        }
        if (partial_duplicated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (partial_duplicated) 1 else 0)
        }
        if (duplicated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (duplicated) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds it as the creator when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<AvailablePremiumCampaigns> {
        override fun createFromParcel(parcel: Parcel): AvailablePremiumCampaigns {
            return AvailablePremiumCampaigns(parcel)
        }

        override fun newArray(size: Int): Array<AvailablePremiumCampaigns?> {
            return arrayOfNulls(size)
        }
    }
}
