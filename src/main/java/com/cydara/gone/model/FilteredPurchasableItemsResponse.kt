/*
 * Holds the purchasable item returned by the filtered-items call. Only that field is parcelled,
 * and it is preceded by an int that tells the reader whether the nested item follows.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FilteredPurchasableItemsResponse(
        @SerializedName("purchasable_items")
        var purchasableItems: PurchasableItem?) : BossBaseResponse() {


    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.purchasableItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.purchasableItems!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilteredPurchasableItemsResponse> = object : Parcelable.Creator<FilteredPurchasableItemsResponse> {
            override fun createFromParcel(input: Parcel): FilteredPurchasableItemsResponse {
                // Reads the presence int first. On 0, no PurchasableItem data is consumed and the
                // property stays null; on any other value, PurchasableItem's own creator reads its
                // part from the current position.
                return FilteredPurchasableItemsResponse(
                        if (input.readInt() == 0) null else PurchasableItem.CREATOR.createFromParcel(input))
            }

            override fun newArray(size: Int): Array<FilteredPurchasableItemsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
