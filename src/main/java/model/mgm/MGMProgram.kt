/*
 * Holds one program record decoded by kotlinx.serialization, where every JSON key ending in _chi
 * or _eng fills the matching Zh or En property, so callers pick text, image URLs and referral
 * details by language.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes as an empty string, zero
 * referred orders or isEffective true instead of failing; offShelfDate stays a raw string and is
 * never parsed here.
 */
@Serializable
data class MGMProgram(
    @SerialName("title_chi") val titleZh: String = "",
    @SerialName("title_eng") val titleEn: String = "",
    @SerialName("image_app_chi") val imageAppZh: String = "",
    @SerialName("image_app_eng") val imageAppEn: String = "",
    @SerialName("image_stb_chi") val imageStbZh: String = "",
    @SerialName("image_stb_eng") val imageStbEn: String = "",
    @SerialName("image_app_logo_chi") val imageLogoAppZh: String = "",
    @SerialName("image_app_logo_eng") val imageLogoAppEn: String = "",
    @SerialName("image_stb_logo_chi") val imageLogoStbZh: String = "",
    @SerialName("image_stb_logo_eng") val imageLogoStbEn: String = "",
    @SerialName("description_chi") val descriptionZh: String = "",
    @SerialName("description_eng") val descriptionEn: String = "",
    @SerialName("tnc_chi") val tncZh: String = "",
    @SerialName("tnc_eng") val tncEn: String = "",
    @SerialName("mgm_referral_url_chi") val referralUrlZh: String = "",
    @SerialName("mgm_referral_url_eng") val referralUrlEn: String = "",
    @SerialName("mgm_referral_code") val referralCode: String = "",
    @SerialName("number_of_referred_order") val numberOfReferredOrder: Int = 0,
    @SerialName("referral_message_content_chi") val referralMsgZh: String = "",
    @SerialName("referral_message_content_eng") val referralMsgEn: String = "",
    @SerialName("off_shelf_date") val offShelfDate: String = "",
    @SerialName("is_effective") val isEffective: Boolean = true
)
