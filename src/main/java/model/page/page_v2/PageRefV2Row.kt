/*
 * One row of a page reference read from JSON, with an id, two nullable titles and a page type.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing row_id decodes as an empty string.
 */
@Serializable
data class PageRefV2Row(
    @SerialName("row_id")
    val rowId: String = "",
    @SerialName("title_tc")
    val titleTc: String?,
    @SerialName("title_en")
    val titleEn: String?,
    val type: PageType
)
