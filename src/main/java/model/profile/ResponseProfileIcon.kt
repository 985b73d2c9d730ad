/*
 * Wraps a decoded list of icon series together with the JSON has_more flag, which defaults to
 * false when absent.
 */
package model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseProfileIcon(
    val items: List<ProfileIconItem> = emptyList(),
    @SerialName("has_more")
    val hasMore: Boolean = false
)
