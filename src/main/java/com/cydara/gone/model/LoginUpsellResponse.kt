/*
 * Holds the ActivationCampaign list that Gson fills from "campaigns" on top of BossBaseResponse,
 * and makes it Parcelable. writeToParcel emits a presence flag, the count, then each campaign
 * through the campaign's own writeToParcel. The Parcel constructor reads the same layout back with
 * ActivationCampaign.CREATOR, so both sides must change together.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LoginUpsellResponse(
    @SerializedName("campaigns")
    var campaigns: List<ActivationCampaign>?

) : BossBaseResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { ActivationCampaign.CREATOR.createFromParcel(parcel) }
    ) {}

    /**
     * A null list yields just 0, while three campaigns yield 1, 3 and then three campaign records
     * in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = campaigns
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (campaign in list) {
                campaign.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return super.describeContents()
    }

    companion object CREATOR : Parcelable.Creator<LoginUpsellResponse> {
        override fun createFromParcel(parcel: Parcel): LoginUpsellResponse {
            return LoginUpsellResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginUpsellResponse?> {
            return arrayOfNulls(size)
        }
    }
}
