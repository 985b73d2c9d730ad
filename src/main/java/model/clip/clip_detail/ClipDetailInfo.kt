/*
 * Serializable clip language, title and description; each may be null.
 */
package model.clip.clip_detail

import kotlinx.serialization.Serializable

@Serializable
data class ClipDetailInfo(
    val language: String?,
    val title: String?,
    val description: String?,
)
