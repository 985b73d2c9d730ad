/*
 * Holds one row of a custom page, parsed by Gson from the JSON keys named in the @SerializedName
 * annotations and carried between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order. Any
 * field that is added, removed or reordered must therefore change both methods together. The
 * nullable list and Boolean fields are written with a leading presence flag, so null comes back as
 * null.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.swagger.client.model.RowItemObject
import io.swagger.client.model.UniversalRowListingParams
import io.swagger.client.model.V2HomepageRowItemRef
import io.swagger.client.model.V2HomepageRowItemTemplate

data class V2CustomPageObject(
    @SerializedName("title_tc")
    var titleTc: String? = null,
    @SerializedName("title_en")
    var titleEn: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("ref")
    val ref: V2HomepageRowItemRef? = null,
    @SerializedName("items")
    var items: List<RowItemObject>? = null,
    @SerializedName("template")
    var template: V2HomepageRowItemTemplate? = null,
    @SerializedName("seo_desc_tc")
    val seoDescTc: String? = null,
    @SerializedName("seo_desc_en")
    val seoDescEn: String? = null,
    @SerializedName("params")
    val params: UniversalRowListingParams? = null,
    var hasMore: Boolean? = null,
    @SerializedName("free_episodes_only")
    var freeEpisodesOnly: Boolean? = null
) : Parcelable {

    /**
     * This order is the wire format that Creator.createFromParcel reads, and flags is passed on to
     * each nested Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleTc)
        dest.writeString(titleEn)
        dest.writeString(type)
        // writeParcelable also stores the class name and writes a null marker for null, so ref
        // needs no separate presence flag, unlike items.
        dest.writeParcelable(ref, flags)
        // The layout is 0 for null, or else 1, the count and then each item. An empty list writes
        // 1, 0 and reads back as an empty list, not null.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items!!.size)
            items!!.forEach { item ->
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeParcelable(template, flags)
        dest.writeString(seoDescTc)
        dest.writeString(seoDescEn)
        dest.writeParcelable(params, flags)
        // A nullable Boolean takes up to two ints: null writes only 0, true writes 1,1 and false
        // writes 1,0.
        if (hasMore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if ( hasMore ?: false ) 1 else 0)
        }
        if (freeEpisodesOnly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if ( freeEpisodesOnly ?: false ) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<V2CustomPageObject> = Creator()
    }

    class Creator : Parcelable.Creator<V2CustomPageObject> {
        override fun createFromParcel(parcel: Parcel): V2CustomPageObject {
            var titleTc = parcel.readString()
            var titleEn = parcel.readString()
            var type = parcel.readString()
            var ref = parcel.readParcelable<V2HomepageRowItemRef>(
                V2CustomPageObject::class.java.classLoader
            )
            // This mirrors the presence flag and count written by writeToParcel, and the list is
            // presized to that count.
            var items = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<RowItemObject?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(V2CustomPageObject::class.java.classLoader))
                }
                // Entries are read as nullable, and the list is then exposed as
                // List<RowItemObject> through an unchecked cast.
                @Suppress("UNCHECKED_CAST")
                list as List<RowItemObject>
            }
            var template = parcel.readParcelable<V2HomepageRowItemTemplate>(V2CustomPageObject::class.java.classLoader)
            var seoDescTc = parcel.readString()
            var seoDescEn = parcel.readString()
            var params = parcel.readParcelable<UniversalRowListingParams>(
                V2CustomPageObject::class.java.classLoader)
            // The second int is read only when the flag is nonzero, so null, true and false each
            // keep their own layout in the round trip.
            var hasMore = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var freeEpisodesOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return V2CustomPageObject(
                titleTc, titleEn, type, ref, items, template,
                seoDescTc, seoDescEn, params, hasMore, freeEpisodesOnly
            )
        }

        override fun newArray(size: Int): Array<V2CustomPageObject?> {
            return arrayOfNulls(size)
        }
    }
}
