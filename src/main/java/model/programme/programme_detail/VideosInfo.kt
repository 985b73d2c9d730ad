/*
 * Holds one video's image, duration, bilingual names and descriptions, ID and availability times,
 * decoded from snake_case JSON keys.
 */
package model.programme.programme_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * Only videoID has a default, 0, so a payload without video_id still decodes.
 */
@Serializable
data class VideosInfo(
    val image: ApiImage?,
    val duration: Double?,
    @SerialName("name_tc")
    val nameTc: String?,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("desc_tc")
    val descTc: String?,
    @SerialName("desc_en")
    val descEn: String?,
    @SerialName("video_id")
    val videoID: Long = 0,
    @SerialName("available_at")
    val availableAt: String?,
    @SerialName("expire_at")
    val expireAt: String?
) {}
