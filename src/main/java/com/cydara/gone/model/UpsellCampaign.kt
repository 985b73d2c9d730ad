/*
 * Holds one upsell campaign as Gson reads it from JSON and as it is passed between Android
 * components as a Parcelable. Each JSON key is mapped onto a Kotlin property, and every property
 * is a nullable var, so a key absent from the payload is left null.
 */
package com.cydara.gone.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor, so a new constructor property is
 * parcelled with no further code. The field: target puts SerializedName on the backing field,
 * which is what Gson reads; without it, Gson would match the Kotlin property names instead of the
 * JSON keys.
 */
@Parcelize
data class UpsellCampaign (
    @field:SerializedName("id") var id: Int?,
    @field:SerializedName("code") var code: String?,
    @field:SerializedName("can_purchase") var canPurchase: Boolean?,
    @field:SerializedName("apple_product_id") var appleProductId: String?,
    @field:SerializedName("apple_product_type") var appleProductType: String?,
    @field:SerializedName("google_product_id") var googleProductId: String?,
    @field:SerializedName("google_purchase_type") var googlePurchaseType: String?,
    @field:SerializedName("service_mean") var serviceMean: String?,
    @field:SerializedName("title_eng") var titleEng: String?,
    @field:SerializedName("title_chi") var titleChi: String?,
    @field:SerializedName("long_description_eng") var longDescriptionEng: String?,
    @field:SerializedName("long_description_chi") var longDescriptionChi: String?,
    @field:SerializedName("terms_and_conditions_eng") var termsAndConditionsEng: String?,
    @field:SerializedName("terms_and_conditions_chi") var termsAndConditionsChi: String?,
    @field:SerializedName("library_group") var libraryGroup: List<String>?,
    @field:SerializedName("deposit_amount") var depositAmount: Double?,
    @field:SerializedName("deposit_amount_for_pps") var depositAmountForPPS: Double?,
    @field:SerializedName("amount") var amount: Double?,
    @field:SerializedName("total_quota") var totalQuota: Int?,
    @field:SerializedName("remaining_quota") var remainingQuota: Int?,
    @field:SerializedName("bypass_debit_method") var bypassDebitMethod: Boolean?,
    @field:SerializedName("instant_payment") var instantPayment: Boolean?,
    @field:SerializedName("effective_date_type") var effectiveDateType: String?,
    @field:SerializedName("effective_date") var effectiveDate: String?
):Parcelable
