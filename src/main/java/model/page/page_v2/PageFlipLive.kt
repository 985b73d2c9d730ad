/*
 * Models a live page flip item decoded from JSON, overriding PageFlip's type, ref, image, name and
 * programme-info members and adding tags, path and a live flag.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.common.Tag

/**
 * Tags and both programme-info lists are non-null with no defaults, so JSON lacking them fails to
 * decode.
 */
@Serializable
data class PageFlipLive(

    @SerialName("type")
    override val type: String?,

    @SerialName("ref")
    override val ref: String?,

    @SerialName("image")
    override val image: ApiImage?,

    @SerialName("tags")
    val tags: List<Tag>,

    @SerialName("path")
    val path: String?,

    @SerialName("name_tc")
    override val nameTc: String?,

    @SerialName("name_en")
    override val nameEn: String?,

    @SerialName("programme_info_tc")
    override val programmeInfoTc: List<String>,

    @SerialName("programme_info_en")
    override val programmeInfoEn: List<String>,

    @SerialName("is_live")
    val isLive: Boolean?,
) : PageFlip()
