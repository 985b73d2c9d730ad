/*
 * Holds a page item's flips, each decoded through PageFlipSerializer; defaults empty.
 */
package model.page.page_v2

import kotlinx.serialization.Serializable

@Serializable
data class PageItem(
    val flips: List<@Serializable(with = PageFlipSerializer::class) PageFlip> = listOf(),
)
