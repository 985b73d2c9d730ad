/*
 * Carries one offer group as Gson maps it from JSON, and copies it across Android parcels by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable number, boolean and the campaign list gets a leading int: 0 for null, or 1 followed by
 * the value. Strings are written directly. Each nested UpsellCampaign is written by its own
 * writeToParcel and read back through the creator that parcelableCreator finds.
 */
package com.cydara.gone.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferGroup(
        @SerializedName("id") var id: Int?,
        @SerializedName("code") var code: String?,
        @SerializedName("stb_image_01_chi") var stbImage01Chi: String?,
        @SerializedName("stb_image_01_eng") var stbImage01Eng: String?,
        @SerializedName("stb_image_02_chi") var stbImage02Chi: String?,
        @SerializedName("stb_image_02_eng") var stbImage02Eng: String?,
        @SerializedName("stb_image_03_chi") var stbImage03Chi: String?,
        @SerializedName("stb_image_03_eng") var stbImage03Eng: String?,
        @SerializedName("stb_image_04_chi") var stbImage04Chi: String?,
        @SerializedName("stb_image_04_eng") var stbImage04Eng: String?,
        @SerializedName("allow_credit_card_payment") var allowCreditCardPayment: Boolean?,
        @SerializedName("upsell_campaigns") var upsellCampaigns: List<UpsellCampaign>?
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor or other special object.
     */
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An id of 7 writes 1 then 7, while a null id writes only 0. The reader checks this flag
        // before reading a second int.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(code)
        dest.writeString(stbImage01Chi)
        dest.writeString(stbImage01Eng)
        dest.writeString(stbImage02Chi)
        dest.writeString(stbImage02Eng)
        dest.writeString(stbImage03Chi)
        dest.writeString(stbImage03Eng)
        dest.writeString(stbImage04Chi)
        dest.writeString(stbImage04Eng)
        if (allowCreditCardPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A false value is written as 1 then 0, so the reader first sees the present flag and
            // then decodes 0 as false.
            dest.writeInt(if (allowCreditCardPayment!!) 1 else 0)
        }
        if (upsellCampaigns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many campaigns to read. An empty list writes 1 then 0
            // and comes back as an empty list, not null.
            dest.writeInt(upsellCampaigns!!.size)
            upsellCampaigns!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferGroup> {
            override fun createFromParcel(parcel: Parcel): OfferGroup {
                // Kotlin evaluates these arguments left to right, so the reads run in the same
                // order as the writes in writeToParcel.
                return OfferGroup(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null
                        else {
                            val tempList = ArrayList<UpsellCampaign>()
                            (0..parcel.readInt() - 1).forEach {
                                tempList.add(parcelableCreator<UpsellCampaign>().createFromParcel(parcel))
                            }
                            tempList
                        }
                )
            }

            override fun newArray(size: Int): Array<OfferGroup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
