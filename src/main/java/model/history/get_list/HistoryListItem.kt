/*
 * Holds one history list entry decoded from JSON with kotlinx.serialization, combining title,
 * image and programme details with the last seen episode's playback time and duration.
 */
package model.history.get_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * No property has a default, so under default Json settings every key must be present, though any
 * value may be null; SerialName maps each snake_case key onto its camelCase property.
 */
@Serializable
data class HistoryListItem(
    @SerialName("name_tc") val nameTc: String?,
    @SerialName("name_en") val nameEn: String?,
    @SerialName("type") val type: String?,
    @SerialName("ref") val ref: Int?,
    @SerialName("path") val path: String?,
    @SerialName("is_onshelf") val isOnshelf: Boolean?,
    @SerialName("image") val image: ApiImage?,
    @SerialName("ad_path") val adPath: String?,
    @SerialName("programme_info_tc") val programmeInfoTc: List<String>?,
    @SerialName("programme_info_en") val programmeInfoEn: List<String>?,
    @SerialName("last_seen_episode_id") val lastSeenEpisodeId: Int?,
    @SerialName("last_seen_episode_playback_time") val lastSeenEpisodePlaybackTime: Int?,
    @SerialName("last_seen_episode_video_duration") val lastSeenEpisodeVideoDuration: Int?,
)
