/*
 * Holds one clip's detail record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties.
 */
package model.clip.clip_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

/**
 * Missing IDs decode as 0 and missing lists as empty; under default Json settings, type, image and
 * utmTracking must appear but may be null.
 */
@Serializable
data class ClipDetail(
    @SerialName("clip_id")
    val clipID: Int = 0,
    val type: String?,
    @SerialName("reference_id")
    val referenceID: Long = 0,
    @SerialName("video_id")
    val videoID: Int = 0,
    val image: ApiImage?,
    val infos: List<ClipDetailInfo> = emptyList(),
    val tags: List<Tag> = emptyList(),
    @SerialName("utm_tracking")
    val utmTracking: String?,
)
