package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableCampaign(
    @SerializedName("campaign_type") val campaignType: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title_eng") val titleEng: String? = null,
    @SerializedName("title_chi") val titleChi: String? = null,
    @SerializedName("long_description_eng") val longDescriptionEng: String? = null,
    @SerializedName("long_description_chi") val longDescriptionChi: String? = null,
    @SerializedName("terms_and_conditions_eng") val terms_and_conditions_eng: String? = null,
    @SerializedName("terms_and_conditions_chi") val terms_and_conditions_chi: String? = null,
    @SerializedName("allow_credit_card_payment") val allow_credit_card_payment: Boolean? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("period_type") val period_type: String? = null,
    @SerializedName("period") val period: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Boolean?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(campaignType)
        parcel.writeValue(code)
        parcel.writeValue(titleEng)
        parcel.writeValue(titleChi)
        parcel.writeValue(longDescriptionEng)
        parcel.writeValue(longDescriptionChi)
        parcel.writeValue(terms_and_conditions_eng)
        parcel.writeValue(terms_and_conditions_chi)
        parcel.writeValue(allow_credit_card_payment)
        parcel.writeValue(amount)
        parcel.writeValue(period_type)
        parcel.writeValue(period)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableCampaign> {
        override fun createFromParcel(parcel: Parcel): AvailableCampaign {
            return AvailableCampaign(parcel)
        }

        override fun newArray(size: Int): Array<AvailableCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
