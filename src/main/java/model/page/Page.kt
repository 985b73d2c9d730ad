/*
 * Describes one page for kotlinx-serialization: its PageItem list, template, params, and tc/en
 * titles and SEO descriptions, several read from snake_case JSON keys.
 */
package model.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.page.page_v2.PageItem

/**
 * The untyped ref field is handled by RefSerializer, and the JSON key ad_target_path fills
 * adTrackingPath.
 */
@Serializable
data class Page(
  val items: List<PageItem>,
  val type: String?,
  val template: PageTemplate?,
  val params: PageParams,
  @SerialName("title_tc") val titleTc: String?,
  @SerialName("title_en") val titleEn: String?,
  @Serializable(with = RefSerializer::class) val ref: Any?,
  @SerialName("seo_desc_tc") val seoDescTc: String?,
  @SerialName("seo_desc_en") val seoDescEn: String?,
  @SerialName("ad_target_path") val adTrackingPath: String?
)
