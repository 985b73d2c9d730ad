/*
 * Serializable row of page items and a ref, each defaulting empty.
 */
package model.page.page_v2

import kotlinx.serialization.Serializable

@Serializable
data class ResponseRecommendationFreePreviewRow(
    val ref: String = "",
    val items: List<PageItem> = emptyList()
)
