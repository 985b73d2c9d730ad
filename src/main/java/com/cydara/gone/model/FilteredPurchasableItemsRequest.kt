/*
 * Holds the JSON body for a filtered purchasable-items request, with Gson mapping each property to
 * its snake_case key, and copies it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: three string lists, one
 * string, then the nullable Boolean as a presence flag followed by its value.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilteredPurchasableItemsRequest(
        @SerializedName("service_mean")
        val serviceMean: List<String>?,

        @SerializedName("subscription_tags")
        val subscriptionTags: List<String>?,

        @SerializedName("libs")
        val libs: List<String>?,

        @SerializedName("upsell_type")
        val upsellType: String?,

        @SerializedName("is_oversea")
        val isOversea: Boolean?
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.serviceMean)
        out.writeStringList(this.subscriptionTags)
        out.writeStringList(this.libs)
        out.writeString(this.upsellType)
        // A nullable Boolean has no direct Parcel form, so it takes one int as a null marker and,
        // when present, a second int; false becomes 1 then 0, true becomes 1 then 1.
        if (this.isOversea == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isOversea) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilteredPurchasableItemsRequest> = object : Parcelable.Creator<FilteredPurchasableItemsRequest> {
            override fun createFromParcel(input: Parcel): FilteredPurchasableItemsRequest {
                return FilteredPurchasableItemsRequest(
                        input.createStringArrayList(),
                        input.createStringArrayList(),
                        input.createStringArrayList(),
                        input.readString(),
                        if (input.readInt() == 0) null else input.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FilteredPurchasableItemsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
