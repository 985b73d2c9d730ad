package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivationCampaign(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title_eng") val titleEng: String? = null,
    @SerializedName("title_chi") val titleChi: String? = null,
    @SerializedName("long_description_eng") val longDescriptionEng: String? = null,
    @SerializedName("long_description_chi") val longDescriptionChi: String? = null,
    @SerializedName("terms_and_conditions_eng") val termsAndConditionsEng: String? = null,
    @SerializedName("terms_and_conditions_chi") val termsAndConditionsChi: String? = null,
    @SerializedName("promo_image") val promoImage: String? = null,
    @SerializedName("stb_image") val stbImage: String? = null,
    @SerializedName("bypass_debit_method") val bypassDebitMethod: Boolean? = null,
    @SerializedName("upsell_campaigns") val upsellCampaigns: List<UpsellCampaign>? = null,
    @SerializedName("promo_display_total_concurrent_count") val promoDisplayTotalConcurrentCount: String? = null,
    @SerializedName("promo_display_big_screen_concurrent_count") val promoDisplayBigScreenConcurrentCount: String? = null,
    @SerializedName("promo_display_small_screen_concurrent_count") val promoDisplaySmallScreenConcurrentCount: String? = null,
    @SerializedName("promo_display_download_count") val promoDisplayDownloadCount: String? = null,
    @SerializedName("promo_display_campaign_period") val promoDisplayCampaignPeriod: String? = null,
    @SerializedName("promo_display_monthly_fee") val promoDisplayMonthlyFee: String? = null,
    @SerializedName("promo_image_01_eng") val promoImage01Eng: String? = null,
    @SerializedName("promo_image_01_chi") val promoImage01Chi: String? = null,
    @SerializedName("promo_message_01_eng") val promoMessage01Eng: String? = null,
    @SerializedName("promo_message_01_chi") val promoMessage01Chi: String? = null,
    @SerializedName("promo_message_02_eng") val promoMessage02Eng: String? = null,
    @SerializedName("promo_message_02_chi") val promoMessage02Chi: String? = null,
    @SerializedName("promo_message_03_eng") val promoMessage03Eng: String? = null,
    @SerializedName("promo_message_03_chi") val promoMessage03Chi: String? = null,
    @SerializedName("promo_message_04_eng") val promoMessage04Eng: String? = null,
    @SerializedName("promo_message_04_chi") val promoMessage04Chi: String? = null,
    @SerializedName("promo_message_05_eng") val promoMessage05Eng: String? = null,
    @SerializedName("promo_message_05_chi") val promoMessage05Chi: String? = null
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
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as Boolean?,
        parcel.readValue(UpsellCampaign::class.java.classLoader) as List<UpsellCampaign>?,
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
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?,
        parcel.readValue(null) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(code)
        parcel.writeValue(titleEng)
        parcel.writeValue(titleChi)
        parcel.writeValue(longDescriptionEng)
        parcel.writeValue(longDescriptionChi)
        parcel.writeValue(termsAndConditionsEng)
        parcel.writeValue(termsAndConditionsChi)
        parcel.writeValue(promoImage)
        parcel.writeValue(stbImage)
        parcel.writeValue(bypassDebitMethod)
        parcel.writeValue(upsellCampaigns)
        parcel.writeValue(promoDisplayTotalConcurrentCount)
        parcel.writeValue(promoDisplayBigScreenConcurrentCount)
        parcel.writeValue(promoDisplaySmallScreenConcurrentCount)
        parcel.writeValue(promoDisplayDownloadCount)
        parcel.writeValue(promoDisplayCampaignPeriod)
        parcel.writeValue(promoDisplayMonthlyFee)
        parcel.writeValue(promoImage01Eng)
        parcel.writeValue(promoImage01Chi)
        parcel.writeValue(promoMessage01Eng)
        parcel.writeValue(promoMessage01Chi)
        parcel.writeValue(promoMessage02Eng)
        parcel.writeValue(promoMessage02Chi)
        parcel.writeValue(promoMessage03Eng)
        parcel.writeValue(promoMessage03Chi)
        parcel.writeValue(promoMessage04Eng)
        parcel.writeValue(promoMessage04Chi)
        parcel.writeValue(promoMessage05Eng)
        parcel.writeValue(promoMessage05Chi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivationCampaign> {
        override fun createFromParcel(parcel: Parcel): ActivationCampaign {
            return ActivationCampaign(parcel)
        }

        override fun newArray(size: Int): Array<ActivationCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
