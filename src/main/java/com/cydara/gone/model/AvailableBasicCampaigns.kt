/*
 * Pairs an id and campaign_id with a nested AvailableCampaign and three Boolean flags, mapped from
 * JSON by Gson and carried through an Android Parcel. Every field is nullable, so each one is
 * written as a presence int, followed by its value only when present. The Parcel constructor reads
 * them back in the same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AvailableBasicCampaigns(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("campaign_id")
    val campaign_id: Int?,

    @SerializedName("campaign")
    val campaign: AvailableCampaign?,

    @SerializedName("selected")
    val selected: Boolean?,

    @SerializedName("partial_duplicated")
    val partial_duplicated: Boolean?,

    @SerializedName("duplicated")
    val duplicated: Boolean?,
    ) : Parcelable {

    /**
     * Each argument reads a flag first, and only a nonzero flag triggers the value read. Booleans
     * come back as value != 0, so selected=false travels as 1, 0 and restores false rather than
     * null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() ==0) null else parcel.readInt(),
        if(parcel.readInt() ==0) null else parcel.readInt(),
        if(parcel.readInt() ==0) null else AvailableCampaign.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() ==0) null else parcel.readInt() != 0,
        if(parcel.readInt() ==0) null else parcel.readInt() != 0,
        if(parcel.readInt() ==0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if(campaign_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaign_id)
        }
        // The nested campaign writes its own fields into this same parcel.
        // AvailableCampaign.CREATOR must read exactly what its writeToParcel writes, or every
        // later field here misaligns.
        if(campaign == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
        if(selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go out as int 1 or 0 after the presence flag, matching the != 0 check on
            // read.
            parcel.writeInt(if (selected) 1 else 0)
        }
        if(partial_duplicated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (partial_duplicated) 1 else 0)
        }
        if(duplicated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (duplicated) 1 else 0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableBasicCampaigns> {
        override fun createFromParcel(parcel: Parcel): AvailableBasicCampaigns {
            return AvailableBasicCampaigns(parcel)
        }

        override fun newArray(size: Int): Array<AvailableBasicCampaigns?> {
            return arrayOfNulls(size)
        }
    }
}
