/*
 * Holds one upsell promotion record that Gson fills from JSON, mapping each snake_case key named
 * in @SerializedName onto a property. Every field is a nullable String, so a key absent from the
 * payload leaves that property null, and callers must handle null. Most text, button-text and
 * image fields come in paired _chi and _eng variants. Colours are kept as unparsed strings.
 */
package com.cydara.gone.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpsellType(
    @SerializedName("upsell_type")
    var upsellType: String?,
    @SerializedName("promo_type")
    var promoType: String?,
    @SerializedName("promo_text_chi")
    var promoTextChi: String?,
    @SerializedName("promo_text_eng")
    var promoTextEng: String?,
    @SerializedName("promo_content_chi")
    var promoContentChi: String?,
    @SerializedName("promo_content_eng")
    var promoContentEng: String?,
    @SerializedName("promo_text_color")
    var promoTextColor: String?,
    @SerializedName("promo_text_bg_color")
    var promoTextBgColor: String?,
    @SerializedName("promo_text_button_color")
    var promoTextButtonColor: String?,
    @SerializedName("promo_text_button_text_chi")
    var promoTextButtonTextChi: String?,
    @SerializedName("promo_text_button_text_eng")
    var promoTextButtonTextEng: String?,
    @SerializedName("promo_text_button_text_color")
    var promoTextButtonTextColor: String?,
    @SerializedName("promo_row_image_chi")
    var promoRowImageChi: String?,
    @SerializedName("promo_row_image_eng")
    var promoRowImageEng: String?,
    @SerializedName("promo_background_image_chi")
    var promoBackGroundImageChi: String?,
    @SerializedName("promo_background_image_eng")
    var promoBackGroundImageEng: String?
) : Parcelable
