/*
 * Carries one TVOD category's descriptions, quota counts, subscription list, free tags and item,
 * filled by Gson from the annotated JSON keys and passed between components as an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order with the
 * same null markers, because the parcel stores no field names and a reader that is off by one int
 * misreads everything after it.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PremiumTVODSubscriptions(
        @field:SerializedName("tvod_category")
        val tvodCategory: String?, 
        @field:SerializedName("tvod_category_description_chi")
        val tvodCategoryDescriptionChi: String?, 
        @field:SerializedName("tvod_category_description_eng")
        val tvodCategoryDescriptionEng: String?, 
        @field:SerializedName("tvod_category_total_quota")
        val tvodCategoryTotalQuota: Int?, 
        @field:SerializedName("tvod_category_remaining_quota")
        val tvodCategoryRemainingQuota: Int?, 
        @field:SerializedName("subscriptions")
        val subscriptions: List<TVODSubscription>?, 
        @field:SerializedName("free_subscription_tags")
        val freeSubscriptionTags: List<String>?, 
        @field:SerializedName("item")
        val item: Item?) : Parcelable {

    /**
     * Each nullable Int or object is preceded by a flag int, 0 for null and 1 for present, so a
     * total quota of 5 is written as the ints 1, 5, while a null quota is written as just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(tvodCategory)
        writeString(tvodCategoryDescriptionChi)
        writeString(tvodCategoryDescriptionEng)
        if (tvodCategoryTotalQuota == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tvodCategoryTotalQuota)
        }
        if (tvodCategoryRemainingQuota == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tvodCategoryRemainingQuota)
        }
        if (subscriptions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count precedes the elements so the reader knows how many TVODSubscription
            // records to rebuild; a list of two writes 1, 2, then both records in turn.
            writeInt(subscriptions.size)
            subscriptions.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // writeStringList writes its own null marker and length, so no flag int is written before
        // it.
        writeStringList(freeSubscriptionTags)
        if (item == null) {
            writeInt(0)
        } else {
            writeInt(1)
            item.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PremiumTVODSubscriptions> {
        override fun createFromParcel(parcel: Parcel): PremiumTVODSubscriptions = with(parcel) {
            PremiumTVODSubscriptions(
                    readString(),
                    readString(),
                    readString(),
                    (if (readInt() == 0) null else readInt()),
                    (if (readInt() == 0) null else readInt()),
                    (if (readInt() == 0) null
                    else (0 until readInt()).mapTo(ArrayList()) {
                        TVODSubscription.CREATOR.createFromParcel(this)
                    }),
                    createStringArrayList(),
                    (if (readInt() == 0) null else Item.CREATOR.createFromParcel(this)))
        }

        override fun newArray(size: Int): Array<PremiumTVODSubscriptions?> = arrayOfNulls(size)
    }
}
