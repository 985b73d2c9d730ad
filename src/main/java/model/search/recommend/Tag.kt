/*
 * Serializable tag record mapping snake_case JSON keys onto camelCase properties.
 */
package model.search.recommend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to null, so decoding succeeds when any key is absent.
 */
@Serializable
data class Tag(
    @SerialName("name_en")
    var nameEn: String? = null,
    @SerialName("name_tc")
    var nameTc: String? = null,
    @SerialName("tag_id")
    var tagId: Int? = null,
    var type: String? = null
)
