/*
 * Serializable wrapper whose items field holds the decoded list of Episode objects.
 */
package model.episode.episode_list

import kotlinx.serialization.Serializable
import model.episode.Episode

@Serializable
data class ResponseEpisodeList(
    val items: List<Episode>
)
