package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title_eng") val titleEng: String? = null,
    @SerializedName("title_chi") val titleChi: String? = null,
    @SerializedName("channel_nature") val channelNature: String? = null,
    @SerializedName("period_type") val periodType: String? = null,
    @SerializedName("applied_tvod_category") val appliedTvodCategory: String? = null,
    @SerializedName("remaining_tvod_quota") val remainingTvodQuota: Int? = null,
    @SerializedName("total_tvod_quota") val totalTvodQuota: Int? = null,
    @SerializedName("tvod_quota") val tvodQuota: Int? = null,
    @SerializedName("tvod_deducted_from_package") val tvodDeductedFromPackage: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(null) as Int?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Int?,
        parcel.readValue(null) as Int?,
        parcel.readValue(null) as Int?,
        parcel.readValue(null) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(code)
        parcel.writeValue(type)
        parcel.writeValue(titleEng)
        parcel.writeValue(titleChi)
        parcel.writeValue(channelNature)
        parcel.writeValue(periodType)
        parcel.writeValue(appliedTvodCategory)
        parcel.writeValue(remainingTvodQuota)
        parcel.writeValue(totalTvodQuota)
        parcel.writeValue(tvodQuota)
        parcel.writeValue(tvodDeductedFromPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
