/*
 * Pairs a labelling type with an integer value that decodes as zero when absent.
 */
package model.page.page_v2

import kotlinx.serialization.Serializable

@Serializable
data class PageFlipLabelling(
    val type: PageFlipLabellingType,
    val value: Int = 0
)
