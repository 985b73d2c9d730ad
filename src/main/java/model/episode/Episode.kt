package model.episode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One episode with its free, pay and gold windows (unparsed instants) and early-release groups;
 * every key may be missing.
 */
@Serializable
data class Episode(
    @SerialName("episode_id") val episodeID: Int? = null,
    @SerialName("video_id") val videoID: Int? = null,
    @SerialName("name_tc") val nameTc: String? = null,
    @SerialName("name_en") val nameEn: String? = null,
    @SerialName("desc_tc") val descTc: String? = null,
    @SerialName("desc_en") val descEn: String? = null,
    @SerialName("episode_no") val episodeNo: Int? = null,
    @SerialName("allow_download") val isAllowDownload: Boolean? = null,
    @SerialName("pay_start_time") val payStartTime: String? = null,
    @SerialName("pay_end_time") val payEndTime: String? = null,
    @SerialName("free_start_time") val freeStartTime: String? = null,
    @SerialName("free_end_time") val freeEndTime: String? = null,
    @SerialName("gold_start_time") val goldStartTime: String? = null,
    @SerialName("gold_end_time") val goldEndTime: String? = null,
    @SerialName("early_release") val earlyFreeRelease: List<EpisodeGroupReleaseTime>? = null,
    @SerialName("is_preview") val isPreview: Boolean? = null,
    val image: EpisodeImage? = null,
    val duration: Double? = null
)
