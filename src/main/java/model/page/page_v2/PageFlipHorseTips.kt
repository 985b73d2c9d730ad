/*
 * Decodes one PageFlip variant from JSON, mapping snake_case keys such as name_tc and
 * programme_info_en onto the overridden properties.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * Neither programme info list has a default, so decoding fails when either key is absent.
 */
@Serializable
data class PageFlipHorseTips(
    override val type: String?,
    override val ref: String?,
    override val image: ApiImage?,
    @SerialName("name_tc") override val nameTc: String?,
    @SerialName("name_en") override val nameEn: String?,
    @SerialName("programme_info_tc") override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en") override val programmeInfoEn: List<String>
) : PageFlip()
