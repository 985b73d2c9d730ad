/*
 * Describes one subscription record decoded by Gson, with string lists, a timestamp and a nested
 * Item, and moves it through Android Parcels. writeToParcel emits the fields in constructor order,
 * and Creator.createFromParcel consumes them in that same order, so any added or reordered field
 * must change in both places. Nullable numbers and the Item carry a leading 0/1 flag, while string
 * lists rely on Parcel's own null handling.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subscription(
        @SerializedName("id") val id: Int?,
        @SerializedName("libs") val libs: List<String>?,
        @SerializedName("effective_from") val effectiveFrom: String?,
        @SerializedName("contract_start") val contractStart: String?,
        @SerializedName("contract_end") val contractEnd: String?,
        @SerializedName("contract_end_ts") val contractEndTs: Long?,
        @SerializedName("status") val status: String?,
        @SerializedName("subscription_tags") val subscriptionTags: List<String>?,
        @SerializedName("free_subscription_tags") val freeSubscriptionTags: List<String>?,
        @SerializedName("item") val item: Item?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // writeStringList writes a null list in a form that createStringArrayList reads back as
        // null.
        parcel.writeStringList(libs)
        parcel.writeString(effectiveFrom)
        parcel.writeString(contractStart)
        parcel.writeString(contractEnd)
        if (contractEndTs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // contractEndTs is a Long, so it uses writeLong after its Int flag. Reading it with
            // readInt would misalign every later field.
            parcel.writeLong(contractEndTs)
        }
        parcel.writeString(status)
        parcel.writeStringList(subscriptionTags)
        parcel.writeStringList(freeSubscriptionTags)
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Item writes itself inline after its flag, and the reader hands the parcel to
            // Item.CREATOR at the same point.
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator: Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }
}
