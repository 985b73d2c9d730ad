/*
 * Holds two optional offer lists, mapped from JSON by the Gson field names, and carries them
 * through an Android Parcel. writeToParcel and the Parcel constructor must use the same order:
 * offer groups first, then normal offers. Each element is written by its own writeToParcel and
 * read back through OfferGroup.CREATOR or NormalOffer.CREATOR.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchasableItem(
    @SerializedName("offer_groups") var offerGroups: List<OfferGroup>?,
    @SerializedName("normal_offer") var normalOffer: List<NormalOffer>?
) : Parcelable {
    // Each list is stored as a presence flag, then its size, then its elements.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OfferGroup.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { NormalOffer.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the compiler smart-cast it to non-null. A null list
        // writes only a 0, so the reader returns null without reading a size.
        val offerGroups = offerGroups
        if (offerGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerGroups.size)
            for (group in offerGroups) {
                group.writeToParcel(parcel, flags)
            }
        }
        // Same scheme as the groups; for example, two offers write 1, 2, then both offers' data.
        val normalOffer = normalOffer
        if (normalOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(normalOffer.size)
            for (offer in normalOffer) {
                offer.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because Android looks up that static field to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurchasableItem> {
        override fun createFromParcel(parcel: Parcel): PurchasableItem {
            return PurchasableItem(parcel)
        }

        override fun newArray(size: Int): Array<PurchasableItem?> {
            return arrayOfNulls(size)
        }
    }
}
