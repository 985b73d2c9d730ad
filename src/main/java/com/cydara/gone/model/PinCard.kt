/*
 * Pin card model parsed by Gson, made of an id, a template, start and expiry times, a status, a
 * promo flag, selectable-campaign counts and two optional campaign lists. The JSON key started_at
 * maps to the property start_at. For Parcel transport, every nullable Int or Boolean is written as
 * a presence int (0 for null, or 1 followed by the value). Each list is written as a presence int,
 * then its size, then each element's own parcel data. The constructor must read fields in exactly
 * the order writeToParcel writes them, or every later field will be misaligned.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinCard(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("template")
    val template: String?,
    @SerializedName("started_at")
    val start_at: String?,
    @SerializedName("expired_at")
    val expired_at: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("is_promo_code")
    val is_promo_code: Boolean?,
    @SerializedName("number_of_selectable_basic_campaigns")
    val number_of_selectable_basic_campaigns: Int?,
    @SerializedName("number_of_selectable_premium_campaigns")
    val number_of_selectable_premium_campaigns: Int?,
    @SerializedName("available_basic_campaigns")
    val available_basic_campaigns: List<AvailableBasicCampaigns>?,
    @SerializedName("available_premium_campaigns")
    val available_premium_campaigns: List<AvailablePremiumCampaigns>?
) : Parcelable {
    /**
     * Reads the values back in the same sequence writeToParcel uses, with each presence int
     * deciding whether a value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // A nonzero presence int is followed by a count. For example, the ints 1 and 2 build a
            // list of two items, each decoded by that class's CREATOR from the following bytes.
            // The ints 1 and 0 give an empty list rather than null.
            if (it == 0) null else arrayListOf<AvailableBasicCampaigns>().apply {
                repeat(parcel.readInt()) {
                    this.add(AvailableBasicCampaigns.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let {
            // This branch has the same meaning as the basic list, with the test written the other
            // way round: 0 gives null, and anything else reads a count and its items.
            if (it != 0) arrayListOf<AvailablePremiumCampaigns>().apply {
                repeat(parcel.readInt()) {
                    this.add(AvailablePremiumCampaigns.CREATOR.createFromParcel(parcel))
                }
            } else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id.let { if (it == null) 0 else 1 })
        // Only non-null ids add a value int after the presence int.
        id?.let { parcel.writeInt(it) }
        parcel.writeString(template)
        parcel.writeString(start_at)
        parcel.writeString(expired_at)
        parcel.writeString(status)
        parcel.writeInt(is_promo_code.let { if (it == null) 0 else 1 })
        is_promo_code?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(number_of_selectable_basic_campaigns.let { if (it == null) 0 else 1 })
        number_of_selectable_basic_campaigns?.let{parcel.writeInt(it)}
        parcel.writeInt(number_of_selectable_premium_campaigns.let { if (it == null) 0 else 1 })
        number_of_selectable_premium_campaigns?.let{parcel.writeInt(it)}
        parcel.writeInt(available_basic_campaigns.let { if (it == null) 0 else 1 })
        // Each element writes its own fields into the same parcel. Those fields must be read back
        // by AvailableBasicCampaigns.CREATOR in the same amount and order, or the premium list
        // after it would be read from the wrong position.
        available_basic_campaigns?.let { arrayList ->
            parcel.writeInt(arrayList.size)
            arrayList.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        // The premium list follows the same layout. For example, null writes a single 0, and a
        // list of three writes 1, then 3, then each item's data.
        parcel.writeInt(available_premium_campaigns.let { if (it == null) 0 else 1 })
        available_premium_campaigns?.let { array ->
            parcel.writeInt(array.size)
            array.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinCard> {
        override fun createFromParcel(parcel: Parcel): PinCard {
            return PinCard(parcel)
        }

        override fun newArray(size: Int): Array<PinCard?> {
            return arrayOfNulls(size)
        }
    }

}
