/*
 * Holds a whole custom page response, made of its rows plus page-level SEO text, image strings, ad
 * settings and a string list. It is parsed by Gson and passed through Android Parcels, and
 * writeToParcel and Creator.createFromParcel must keep the same field order. Rows are nested by
 * calling V2CustomPageObject's own writeToParcel and CREATOR directly, so no class name is stored
 * for each row.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * rows has no default value, so constructing this in code needs an explicit argument, even if that
 * argument is null.
 */
data class V2CustomPageResponse(
    @SerializedName("rows")
    val rows: List<V2CustomPageObject>?,
    @SerializedName("seo_desc_tc")
    val seoDescTc: String? = null,
    @SerializedName("seo_desc_en")
    val seoDescEn: String? = null,
    @SerializedName("banner_image")
    val bannerImage: String? = null,
    @SerializedName("zoneimage_tc")
    val zoneimageTc: String? = null,
    @SerializedName("zoneimage_en")
    val zoneimageEn: String? = null,
    @SerializedName("ad_target_path")
    val adTargetPath: String? = null,
    @SerializedName("call_ad")
    val callAd: Boolean? = null,
    @SerializedName("profile_class")
    val profileClass: List<String>? = null
) : Parcelable {

    /**
     * Rows are written as 0 for null, or else as 1, the count, and then each row's fields inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (rows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rows.size)
            // Calling writeToParcel directly, rather than writeParcelable, omits the class name.
            // The reader must therefore use V2CustomPageObject.CREATOR and not readParcelable, or
            // every later field would be read from the wrong position.
            rows.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(seoDescTc)
        dest.writeString(seoDescEn)
        dest.writeString(bannerImage)
        dest.writeString(zoneimageTc)
        dest.writeString(zoneimageEn)
        dest.writeString(adTargetPath)
        // This uses the same flag-then-value layout as the Booleans in V2CustomPageObject: null
        // writes 0, true writes 1,1 and false writes 1,0.
        if (callAd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if ( callAd ?: false ) 1 else 0)
        }
        // writeStringList writes a count, using -1 for null, and then the strings.
        // createStringArrayList reads a -1 count back as null.
        dest.writeStringList(profileClass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<V2CustomPageResponse> = Creator()
    }

    class Creator : Parcelable.Creator<V2CustomPageResponse> {
        override fun createFromParcel(parcel: Parcel): V2CustomPageResponse {
            // Each row consumes exactly the ints and strings that its writeToParcel produced, so
            // the next field starts right after the last row.
            val rows = if (parcel.readInt() == 0) null else {
                val list = mutableListOf<V2CustomPageObject>()
                repeat(parcel.readInt()) {
                    list.add(V2CustomPageObject.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val seoDescTc = parcel.readString()
            val seoDescEn = parcel.readString()
            val bannerImage = parcel.readString()
            val zoneImageTc = parcel.readString()
            val zoneImageEn = parcel.readString()
            val adTargetPath = parcel.readString()
            val callAd = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val profileClass = parcel.createStringArrayList()
            return V2CustomPageResponse(
                rows, seoDescTc, seoDescEn, bannerImage, zoneImageTc, zoneImageEn,
                adTargetPath, callAd, profileClass
            )
        }

        override fun newArray(size: Int): Array<V2CustomPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
