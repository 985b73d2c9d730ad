/*
 * Decodes one recommended programme entry, mapping snake_case JSON keys onto camelCase properties.
 */
package model.programme.recommendation_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * With default Json settings, the nullable fields that have no default are required keys, while a
 * missing programme_id decodes as 0.
 */
@Serializable
data class ProgrammeRecommendation(
    val path: String?,
    val image: ApiImage?,
    @SerialName("programme_id") val programmeID: Int = 0,
    @SerialName("long_desc_en") val longDescEn: String?,
    @SerialName("long_desc_tc") val longDescTc: String?,
    @SerialName("name_en") val nameEn: String?,
    @SerialName("name_tc") val nameTc: String?,
)
