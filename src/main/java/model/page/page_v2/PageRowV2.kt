package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The object that represents a v2 row of a page.
 */
@Serializable
data class PageRowV2(
    val items: List<PageItem> = listOf(),
    val type: PageType?,
    val template: PageTemplateV2?,
    val params: PageParamsV2?,
    val ref: PageRefV2?,
    @SerialName("row_id") var rowId: String = "",
    @SerialName("title_tc") val titleTc: String?,
    @SerialName("title_en") val titleEn: String?,
    @SerialName("seo_desc_tc") val seoDescTc: String?,
    @SerialName("seo_desc_en") val seoDescEn: String?,
    @SerialName("ad_target_path") val adTrackingPath: String?,
    @SerialName("free_episodes_only") val freeEpisodeOnly: Boolean?
)
