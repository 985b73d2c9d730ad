/*
 * Models a serializable clip search response: a list of clips plus a nullable total.
 */
package model.search.clips

import kotlinx.serialization.Serializable

@Serializable
data class ResponseSearchClip(
    val clips: List<SearchClip>,
    val total: Int?,
)
