/*
 * Holds a programme's release labels decoded from snake_case JSON keys; programme_id and
 * episode_id must be present, while the preview flag, gold-user flag and both platform lists
 * default to false or empty when their keys are missing.
 */
package model.programme.programme_label

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgrammeLabel(
    @SerialName("programme_id")
    val programmeId: Int,
    @SerialName("episode_id")
    val episodeIdList: List<Int>,
    @SerialName("preview_all_episodes")
    val previewAllEpisodes: Boolean = false,
    @SerialName("is_early_gold")
    val isEarlyReleaseForGoldUser: Boolean = false,
    @SerialName("limited_platform")
    val limitedPlatform: List<String> = emptyList(),
    @SerialName("early_release")
    val earlyFreeReleasePlatform: List<String> = emptyList(),
)
