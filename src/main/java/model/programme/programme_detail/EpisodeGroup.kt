/*
 * Decodes an episode-number range with its Tc and En group names from snake_case JSON keys.
 */
package model.programme.programme_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each of the four fields accepts a JSON null.
 */
@Serializable
data class EpisodeGroup(
    @SerialName("start_episode_no")
    val startEpisodeNo: Int?,
    @SerialName("end_episode_no")
    val endEpisodeNo: Int?,
    @SerialName("group_name_tc")
    val groupNameTc: String?,
    @SerialName("group_name_en")
    val groupNameEn: String?
)
