/*
 * Clip variant of PageFlip that narrows ref to Int and adds tags beside the shared fields.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

@Serializable
data class PageFlipClip(
    override val type: String?,
    override val ref: Int?,
    override val image: ApiImage?,
    val tags: List<Tag>,
    @SerialName("name_tc") override val nameTc: String?,
    @SerialName("name_en") override val nameEn: String?,
    @SerialName("programme_info_tc") override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en") override val programmeInfoEn: List<String>
) : PageFlip()
