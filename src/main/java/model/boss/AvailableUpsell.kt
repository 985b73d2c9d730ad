package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One upsell placement with its texts (Zh and En), colours and images; every key may be missing.
 */
@Serializable
data class AvailableUpsell(
    @SerialName("upsell_type") val upsellType: String? = null,
    @SerialName("promo_type") val promoType: String? = null,
    @SerialName("promo_text_chi") val promoTextZh: String? = null,
    @SerialName("promo_text_eng") val promoTextEn: String? = null,
    @SerialName("promo_content_chi") val promoContentZh: String? = null,
    @SerialName("promo_content_eng") val promoContentEn: String? = null,
    @SerialName("promo_text_color") val promoTextColor: String? = null,
    @SerialName("promo_text_bg_color") val promoTextBgColor: String? = null,
    @SerialName("promo_text_button_color") val promoTextButtonColor: String? = null,
    @SerialName("promo_text_button_text_chi") val promoTextButtonTextZh: String? = null,
    @SerialName("promo_text_button_text_eng") val promoTextButtonTextEn: String? = null,
    @SerialName("promo_text_button_text_color") val promoTextButtonTextColor: String? = null,
    @SerialName("promo_row_image_chi") val promoRowImageZh: String? = null,
    @SerialName("promo_row_image_eng") val promoRowImageEn: String? = null,
    @SerialName("promo_background_image_chi") val promoBackgroundImageZh: String? = null,
    @SerialName("promo_background_image_eng") val promoBackgroundImageEn: String? = null,
)
