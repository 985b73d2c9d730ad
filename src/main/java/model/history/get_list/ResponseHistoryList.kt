/*
 * Models one page of history list results decoded by kotlinx.serialization.
 */
package model.history.get_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only offset is a var, so it can be reassigned after decoding.
 */
@Serializable
data class ResponseHistoryList(
    val items: List<HistoryListItem>?,
    @SerialName("has_more") val hasMore: Boolean?,
    val total: Int?,
    var offset: Long?
)
