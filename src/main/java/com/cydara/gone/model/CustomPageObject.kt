/*
 * Holds one page section parsed from JSON through Gson's SerializedName keys and lets it be passed
 * between Android components in a Parcel. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change both methods together. The items list and the hasMore Boolean carry an int
 * marker so that null can be rebuilt. Strings rely on Parcel's own null support, and items and
 * template go through writeParcelable, so RowItemObject and RowItemTemplate must be Parcelable.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.swagger.client.model.RowItemObject
import io.swagger.client.model.RowItemTemplate

import java.util.ArrayList

data class CustomPageObject (
    @SerializedName("title_tc") val titleTc: String? = null,
    @SerializedName("title_en") val titleEn: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("ref") val ref: Any? = null,
    @SerializedName("items") var items : List<RowItemObject>? = null,
    @SerializedName("template") var template : RowItemTemplate? = null,
    @SerializedName("seo_desc_tc") val seoDescTc : String? = null,
    @SerializedName("seo_desc_en") val seoDescEn : String? = null,
    var hasMore : Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleTc)
        parcel.writeString(titleEn)
        parcel.writeString(type)
        // writeValue tags ref with its runtime type so readValue can rebuild it, which only works
        // if ref holds a type Parcel knows how to write.
        parcel.writeValue(ref)
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many readParcelable
            // calls to make; an empty list writes 1, 0 and nothing more.
            parcel.writeInt(items.size)
            for (item in items) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeParcelable(template, flags)
        parcel.writeString(seoDescTc)
        parcel.writeString(seoDescEn)
        val hasMore = this.hasMore
        if (hasMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Traced: null writes 0; true writes 1, 1; false writes 1, 0.
            parcel.writeInt(if (hasMore) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CustomPageObject> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CustomPageObject {
            val classLoader = CustomPageObject::class.java.classLoader
            val titleTc = parcel.readString()
            val titleEn = parcel.readString()
            val type = parcel.readString()
            val ref = parcel.readValue(classLoader)
            // readParcelable may return null, so the list is built with nullable elements before
            // being cast to the field's type.
            val items: List<RowItemObject>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RowItemObject?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<RowItemObject>(classLoader))
                }
                list as List<RowItemObject>
            }
            val template = parcel.readParcelable<RowItemTemplate>(classLoader)
            val seoDescTc = parcel.readString()
            val seoDescEn = parcel.readString()
            // The second int is read only when the marker is non-zero, which mirrors the writer
            // emitting one int for null and two otherwise.
            val hasMore = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return CustomPageObject(titleTc, titleEn, type, ref, items, template, seoDescTc, seoDescEn, hasMore)
        }

        override fun newArray(size: Int): Array<CustomPageObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel looks
         * for it when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomPageObject> = Creator()
    }

}
