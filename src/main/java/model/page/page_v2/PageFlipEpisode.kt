/*
 * Holds one page-flip episode decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * the PageFlip fields plus free and pay time windows and a preview flag.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

/**
 * Tags and both programme info lists are non-null with no defaults, so JSON missing them fails to
 * decode; the time fields stay unparsed strings.
 */
@Serializable
data class PageFlipEpisode(
    override val type: String?,
    override val ref: Int?,
    override val image: ApiImage?,
    val tags: List<Tag>,

    @SerialName("name_tc")
    override val nameTc: String?,
    @SerialName("name_en")
    override val nameEn: String?,
    @SerialName("programme_info_tc")
    override val programmeInfoTc: List<String>,
    @SerialName("programme_info_en")
    override val programmeInfoEn: List<String>,
    @SerialName("free_start_time")
    val freeStartTime: String?,
    @SerialName("free_end_time")
    val freeEndTime: String?,
    @SerialName("pay_start_time")
    val payStartTime: String?,
    @SerialName("pay_end_time")
    val payEndTime: String?,
    @SerialName("is_preview")
    val isPreview: Boolean?,
): PageFlip()
