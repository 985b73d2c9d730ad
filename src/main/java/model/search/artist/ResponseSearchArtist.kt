/*
 * Holds an artist search result as a list of artists plus an optional total count, serializable
 * with kotlinx.serialization.
 */
package model.search.artist

import kotlinx.serialization.Serializable
import model.common.Artist

@Serializable
data class ResponseSearchArtist(
    val artists: List<Artist>,
    val total: Int?
)
