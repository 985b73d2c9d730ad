/*
 * Decodes a short clip's type, Tc and En names, and its VideosInfo entries.
 */
package model.programme.programme_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * videosInfos falls back to an empty list when videos_info is absent.
 */
@Serializable
data class ShortClip(
    val type: String?,
    @SerialName("name_tc")
    val nameTc: String?,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("videos_info")
    val videosInfos: List<VideosInfo> = emptyList()
)
