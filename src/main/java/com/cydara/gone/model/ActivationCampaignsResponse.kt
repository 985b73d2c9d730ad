/*
 * Carries the campaign list that Gson fills from the "campaigns" key and copies it across an
 * Android Parcel. writeToParcel and CREATOR share one layout: a presence int, then a count, then
 * each campaign in its own parcel form, in list order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ActivationCampaignsResponse(
    @SerializedName("campaigns")
    var campaigns: List<ActivationCampaign>?,
) : BossBaseResponse() {

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ActivationCampaignsResponse> {
                override fun createFromParcel(parcel: Parcel): ActivationCampaignsResponse {
                    return ActivationCampaignsResponse(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            mutableListOf<ActivationCampaign>().apply {
                                (0 until parcel.readInt()).forEach { add(ActivationCampaign.CREATOR.createFromParcel(parcel)) }
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<ActivationCampaignsResponse?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (campaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val c = campaigns!!
            parcel.writeInt(c.size)
            c.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
