/*
 * Decodes a programme ID from key programme_id plus current and next episodes, each possibly null.
 */
package model.episode.episode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.episode.Episode

@Serializable
data class ResponseNextEpisode(
    @SerialName("programme_id") val programmeID: Int?,
    val currEpisode: Episode?,
    val nextEpisode: Episode?
)
