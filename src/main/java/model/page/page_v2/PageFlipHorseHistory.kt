/*
 * Serializable PageFlip implementation decoded with kotlinx.serialization, mapping snake_case JSON
 * keys like name_tc onto the inherited properties.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * The programme info lists are non-nullable with no defaults, so decoding fails when either key is
 * missing or null.
 */
@Serializable
data class PageFlipHorseHistory(
    override val type: String?,
    override val ref: String?,
    override val image: ApiImage?,
    @SerialName("name_tc") override val nameTc: String?,
    @SerialName("name_en") override val nameEn: String?,
    @SerialName("programme_info_tc") override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en") override val programmeInfoEn: List<String>
) : PageFlip()
