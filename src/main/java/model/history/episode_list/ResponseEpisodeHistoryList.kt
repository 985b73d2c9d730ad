/*
 * Decodes the episode history response: its entry list defaults to null when absent, plus a
 * nullable ad path.
 */
package model.history.episode_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseEpisodeHistoryList(
    val items: List<EpisodeHistoryListItem>? = null,
    @SerialName("ad_path") val adPath: String?
)
