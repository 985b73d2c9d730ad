/*
 * Describes one programme entry for kotlinx serialization, mapping snake_case keys such as
 * programme_id and name_tc onto Kotlin properties.
 */
package model.programme.programme_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.page.page_v2.PageFlipLabelling

/**
 * programmeID falls back to 0 and labellingGroup to an empty list when their keys are absent.
 */
@Serializable
data class ProgrammeListItem(
    val path: String?,
    val image : ApiImage?,
    @SerialName("programme_id")
    val programmeID: Int = 0,
    @SerialName("name_tc")
    val nameTc: String?,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("labelling_group")
    val labellingGroup: List<PageFlipLabelling> = emptyList(),
)
