/*
 * Holds a decoded page response: a row list that defaults to empty when the key is absent, plus
 * nullable text fields read from snake_case JSON keys.
 */
package model.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponsePage(
    val rows: List<Page> = emptyList(),
    @SerialName("seo_desc_tc")
    val seoDescTc: String?,
    @SerialName("seo_desc_en")
    val seoDescEn: String?,
    @SerialName("banner_image")
    val bannerImage: String?,
    @SerialName("ad_target_path")
    val adTrackingPath: String?
)
