/*
 * Describes one history entry to add. All fields are nullable and default to null, and four use
 * snake_case keys when serialized.
 */
package model.history.add_one

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestHistory(
    val type: String? = null,
    val ref: Int? = null,
    @SerialName("episode_id")
    val episodeId: Int? = null,
    @SerialName("playback_time")
    val playbackTime: Int? = null,
    @SerialName("video_duration")
    val videoDuration: Int? = null,
    @SerialName("ad_path")
    val adPath: String? = null
)
