package model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property tagID the ID of this tag
 * @property nameEn the name of this tag in English
 * @property nameTc the name of this tag in Chinese
 */
@Serializable
data class Tag(
    val type: String?,
    @SerialName("tag_id")
    val tagID: Long,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("name_tc")
    val nameTc: String?
)
