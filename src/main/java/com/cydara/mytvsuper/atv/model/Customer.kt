/*
 * Describes a customer record that serves both as a Room row and as a Moshi JSON shape. Moshi's
 * generated adapters map the snake_case key in each @Json to its property, including the nested
 * subscription and campaign objects. Room stores the same object in the customer table, keyed by
 * id. Most properties are mutable vars, so an instance can be changed in place after it is read.
 */
package com.cydara.mytvsuper.atv.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is required. It is non-null and has no default, so the generated adapter rejects JSON
 * that lacks it or gives it as null. Every other field falls back to null when its key is absent.
 * As the primary key, id also decides which customer row a Room insert or update targets.
 */
@Entity(tableName = "customer")
@JsonClass(generateAdapter = true)
data class Customer(
    @PrimaryKey @Json(name = "id") val id: String,
    @Json(name = "token") var token: String? = null,
    @Json(name = "refresh_token") var refreshToken: String? = null,
    @Json(name = "access_token") var accessToken: String? = null,
    @Json(name = "device_id") var deviceId: String? = null,
    @Json(name = "device_name") var deviceName: String? = null,
    @Json(name = "subscriptions") var subscriptions: List<SubscriptionsResponse>? = null,
    @Json(name = "profile_id") var profileId: String? = null,
    @Json(name = "profile_icon_id") var profileIconId: String? = null,
    @Json(name = "profile_name") var profileName: String? = null,
    @Json(name = "profile_class") var profileClass: String? = null,
    @Json(name = "profile_number") var profileNumber: String? = null,
    @Json(name = "profile_color") var profileColor: String? = null,
    @Json(name = "concurrent_count_for_non_stb") var concurrentCountForNonStb: Int? = null,
    @Json(name = "concurrent_count_for_stb") var concurrentCountForStb: Int? = null,
    @Json(name = "customer_stage") var customerStage: String? = null,
    @Json(name = "current_ui_display_level") var currentUIDisplayLevel: Int? = null,
    @Json(name = "current_ui_sub_display_level") var currentUISubDisplayLevel: Int? = null,
    @Json(name = "saleschannel") var salesChannel: String? = null,
    @Json(name = "expired_credit_card") var expiredCreditCard: Int? = null,
    @Json(name = "hkid") var hkid: String? = null,
    @Json(name = "pkgid") var pkgid: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "ad_free") var adFree: Boolean? = null,
    @Json(name = "email_login") var emailLogin: Boolean? = null,
    @Json(name = "customer_type") var customerType: String? = null,
    @Json(name = "area_code") var areaCode: String? = null,
    @Json(name = "mobile_number") var mobile_number: String? = null,
    @Json(name = "viewing_platform") var viewingPlatform: String? = null,
    @Json(name = "update_profile_class") var updateProfileClass: Boolean? = null,
    @Json(name = "commercial_setting") var commercialSetting: Boolean? = null,
    @Json(name = "loyalty_member_id") var lpMemberId: String? = null,
    @Json(name = "loyalty_status") var lpStatus: String? = null,
    @Json(name = "loyalty_checked_in") var lpCheckedIn: Boolean? = null,
) {
    // One entry of the subscriptions list. The contract and effective dates stay as the raw
    // strings from the JSON and are not parsed here.
    @JsonClass(generateAdapter = true)
    data class SubscriptionsResponse(
        @Json(name = "campaign") val campaign: CampaignResponse?,
        @Json(name = "contract_end") val contractEnd: String?,
        @Json(name = "contract_start") val contractStart: String?,
        @Json(name = "effective_from") val effectiveFrom: String?
    )

    // Campaign details nested in a subscription, with separate Chinese and English long
    // descriptions. Every field is nullable.
    @JsonClass(generateAdapter = true)
    data class CampaignResponse(
        @Json(name = "code") val code: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "long_description_chi") val longDescriptionChi: String?,
        @Json(name = "long_description_eng") val longDescriptionEng: String?,
        @Json(name = "service_mean") val serviceMean: String?
    )

}
