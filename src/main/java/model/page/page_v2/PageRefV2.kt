/*
 * Holds a decoded page reference made of tag numbers, typed rows, and nullable ref, document and
 * programme ids.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent tags or row keys decode as empty lists.
 */
@Serializable
data class PageRefV2(
    val tags: List<Int> = emptyList(),
    val ref: String?,
    @SerialName("row")
    val rowList: List<PageRefV2Row> = emptyList(),
    @SerialName("document_id")
    val documentID: String?,
    @SerialName("programme_id")
    val programmeID: String?
)
