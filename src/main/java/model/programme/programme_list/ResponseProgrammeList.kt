/*
 * Decodes one page of programme items; missing keys give an empty list and no further pages.
 */
package model.programme.programme_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseProgrammeList(
    val items: List<ProgrammeListItem> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
