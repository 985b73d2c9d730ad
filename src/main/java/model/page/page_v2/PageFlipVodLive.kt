/*
 * Describes a PageFlip item decoded from JSON by kotlinx.serialization, adding tags, a path, a
 * live flag and start and end times kept as unparsed strings.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

/**
 * Tags and both programme info lists are non-null with no defaults, so decoding fails when they
 * are missing or null.
 */
@Serializable
data class PageFlipVodLive(
    override val type: String?,
    override val ref: String?,
    override val image: ApiImage?,
    val tags: List<Tag>,
    val path: String?,
    @SerialName("name_tc") override val nameTc: String?,
    @SerialName("name_en") override val nameEn: String?,
    @SerialName("programme_info_tc") override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en") override val programmeInfoEn: List<String>,
    @SerialName("is_live") val isLive: Boolean?,
    @SerialName("start_time") val startTime: String?,
    @SerialName("end_time") val endTime: String?
) : PageFlip()
