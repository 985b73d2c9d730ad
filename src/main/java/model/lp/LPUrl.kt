/*
 * Holds the decoded form of a JSON object: a program URL, an optional temporary token, and
 * `_chi`/`_eng` pairs of content image, background image, page title and two description texts.
 */
package model.lp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LPUrl(
    @SerialName("loyalty_program_url")
    val url: String = "",
    @SerialName("temp_token")
    val tempToken: String? = null,
    @SerialName("lp_content_image_chi")
    val lpContentImageZh: String? = null,
    @SerialName("lp_content_image_eng")
    val lpContentImageEn: String? = null,
    @SerialName("lp_background_image_chi")
    val lpBackgroundImageZh: String? = null,
    @SerialName("lp_background_image_eng")
    val lpBackgroundImageEn: String? = null,
    @SerialName("lp_page_title_chi")
    val lpPageTitleZh: String? = null,
    @SerialName("lp_page_title_eng")
    val lpPageTitleEn: String? = null,
    @SerialName("lp_page_desc_text_wid_chi")
    val lpPageDescWidZh: String? = null,
    @SerialName("lp_page_desc_text_wid_eng")
    val lpPageDescWidEn: String? = null,
    @SerialName("lp_page_desc_text_noid_chi")
    val lpPageDescNoIdZh: String? = null,
    @SerialName("lp_page_desc_text_noid_eng")
    val lpPageDescNoIdEn: String? = null
)
