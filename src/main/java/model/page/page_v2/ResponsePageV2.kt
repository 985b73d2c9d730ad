/*
 * Holds one decoded page: its rows plus SEO text, zone images, ad settings and profile classes,
 * each keyed by a snake_case name.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.profile.ProfileClass

/**
 * Only rows, callAd and profileClass have defaults, so under default Json settings only those keys
 * may be left out of the input.
 */
@Serializable
data class ResponsePageV2(
    val rows: List<PageRowV2> = emptyList(),
    @SerialName("seo_desc_tc")  val seoDescTc: String?,
    @SerialName("seo_desc_en")  val seoDescEn: String?,
    @SerialName("zoneimage_tc") val zoneImageTc: String?,
    @SerialName("zoneimage_en") val zoneImageEn: String?,
    @SerialName("call_ad") val callAd: Boolean = false,
    @SerialName("modified_at") val modifiedAt: String?,
    @SerialName("ad_target_path") val adTrackingPath: String?,
    @SerialName("profile_class") val profileClass: List<ProfileClass> = emptyList(),
)
