/*
 * Wraps a page's list of CustomPageObject rows plus page-level SEO text and a banner image, and
 * can be sent through a Parcel. The rows list is written as a presence marker, a count and then
 * each row written in place by the row's own writeToParcel, and the banner and SEO strings follow.
 * createFromParcel reverses that sequence, handing each row to CustomPageObject.CREATOR so that it
 * consumes exactly the bytes the row wrote.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CustomPageResponse(
    @SerializedName("rows") val rows : List<CustomPageObject>?,
    @SerializedName("seo_desc_tc") val seoDescTc : String? = null,
    @SerializedName("seo_desc_en") val seoDescEn : String? = null,
    @SerializedName("banner_image") val bannerImage : String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, otherwise 1 followed by the size and the rows
        val rows = this.rows
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            for (row in rows) {
                // Rows are written inline without class information, so they cannot be read back
                // with readParcelable and must be read with CustomPageObject.CREATOR.
                row.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(seoDescTc)
        parcel.writeString(seoDescEn)
        parcel.writeString(bannerImage)
    }

    class Creator : Parcelable.Creator<CustomPageResponse> {
        override fun createFromParcel(parcel: Parcel): CustomPageResponse {
            val rows: List<CustomPageObject>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CustomPageObject>(size)
                for (i in 0 until size) {
                    // Each call advances the parcel past one whole row, so the loop depends on
                    // every row reading exactly what its writeToParcel wrote.
                    list.add(CustomPageObject.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val seoDescTc = parcel.readString()
            val seoDescEn = parcel.readString()
            // These three reads must stay after the rows because the writer emits the strings only
            // once the list is finished.
            val bannerImage = parcel.readString()
            return CustomPageResponse(rows, seoDescTc, seoDescEn, bannerImage)
        }

        override fun newArray(size: Int): Array<CustomPageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomPageResponse> = Creator()
    }
}
