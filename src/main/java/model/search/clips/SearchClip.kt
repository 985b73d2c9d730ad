/*
 * Holds one clip search result decoded from JSON, mapping snake_case keys onto properties.
 */
package model.search.clips

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * Missing keys take the defaults, so both ids become zero, while the image and both names become
 * null.
 */
@Serializable
data class SearchClip(
    val image: ApiImage? = null,
    @SerialName("clip_id") val clipId: Int = 0,
    @SerialName("video_id") val videoId: Int = 0,
    @SerialName("name_tc") val nameTc: String? = null,
    @SerialName("name_en") val nameEn: String? = null
)
