package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NormalOffer(
    @SerializedName("campaign_type") val campaignType: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title_eng") val titleEng: String? = null,
    @SerializedName("title_chi") val titleChi: String? = null,
    @SerializedName("long_description_eng") val longDescriptionEng: String? = null,
    @SerializedName("long_description_chi") val longDescriptionChi: String? = null,
    @SerializedName("long_description_tvod_ticket_eng") val longDescriptionTvodTicketEng: String? = null,
    @SerializedName("long_description_tvod_ticket_chi") val longDescriptionTvodTicketChi: String? = null,
    @SerializedName("terms_and_conditions_eng") val termsAndConditionsEng: String? = null,
    @SerializedName("terms_and_conditions_chi") val termsAndConditionsChi: String? = null,
    @SerializedName("display_url") val displayUrl: String? = null,
    @SerializedName("promo_image") val promoImage: String? = null,
    @SerializedName("allow_credit_card_payment") val allowCreditCardPayment: Boolean? = null,
    @SerializedName("stb_image") val stbImage: String? = null,
    @SerializedName("tvod_quota") val tvodQuota: Int? = null,
    @SerializedName("tvod_category") val tvodCategory: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("deposit_amount") val depositAmount: Double? = null,
    @SerializedName("period_type") val periodType: String? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("upsell_campaigns") val upsellCampaigns: List<UpsellCampaign>? = null,
    @SerializedName("bypass_debit_method") val bypassDebitMethod: Boolean? = null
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
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Boolean?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Int?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Double?,
        parcel.readValue(null) as Double?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(UpsellCampaign::class.java.classLoader) as List<UpsellCampaign>?,
        parcel.readValue(null) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(campaignType)
        parcel.writeValue(code)
        parcel.writeValue(titleEng)
        parcel.writeValue(titleChi)
        parcel.writeValue(longDescriptionEng)
        parcel.writeValue(longDescriptionChi)
        parcel.writeValue(longDescriptionTvodTicketEng)
        parcel.writeValue(longDescriptionTvodTicketChi)
        parcel.writeValue(termsAndConditionsEng)
        parcel.writeValue(termsAndConditionsChi)
        parcel.writeValue(displayUrl)
        parcel.writeValue(promoImage)
        parcel.writeValue(allowCreditCardPayment)
        parcel.writeValue(stbImage)
        parcel.writeValue(tvodQuota)
        parcel.writeValue(tvodCategory)
        parcel.writeValue(amount)
        parcel.writeValue(depositAmount)
        parcel.writeValue(periodType)
        parcel.writeValue(period)
        parcel.writeValue(upsellCampaigns)
        parcel.writeValue(bypassDebitMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NormalOffer> {
        override fun createFromParcel(parcel: Parcel): NormalOffer {
            return NormalOffer(parcel)
        }

        override fun newArray(size: Int): Array<NormalOffer?> {
            return arrayOfNulls(size)
        }
    }
}
