/*
 * Decodes one episode's saved playback position and video duration from snake_case JSON keys; each
 * value may be null.
 */
package model.history.episode_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeHistoryListItem(
    @SerialName("episode_id") val episodeId: Int?,
    @SerialName("playback_time") val playbackTime: Int?,
    @SerialName("video_duration") val videoDuration: Int?
)
