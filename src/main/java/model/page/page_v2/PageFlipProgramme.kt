/*
 * Holds one programme entry of a page-flip module as a PageFlip subtype, mapping snake_case JSON
 * keys to its Chinese and English fields.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

@Serializable
data class PageFlipProgramme(
    override val type: String?,
    override val ref: Int?,
    override val image: ApiImage?,
    val tags: List<Tag>,
    val path: String?,
    @SerialName("name_tc") override val nameTc: String?,
    @SerialName("name_en") override val nameEn: String?,
    @SerialName("programme_info_tc") override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en") override val programmeInfoEn: List<String>,
    @SerialName("labelling_group") val labellingGroup: List<PageFlipLabelling> = emptyList()
) : PageFlip()
