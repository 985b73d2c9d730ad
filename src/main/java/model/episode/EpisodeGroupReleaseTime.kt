/*
 * Holds a platform group's start and end times as unparsed strings; any of the three values may be
 * null.
 */
package model.episode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeGroupReleaseTime(
    @SerialName("platform_group")
    val platformGroup: EpisodePlatformGroup?,
    @SerialName("start_time")
    val startTime: String?,
    @SerialName("end_time")
    val endTime: String?,
)
