/*
 * Holds one recommend-search entry decoded with kotlinx.serialization, mapping each snake_case
 * JSON key to a property, including paired _en and _tc name and programme-info fields.
 */
package model.search.recommend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage

/**
 * Every property is nullable and defaults to null, so an object missing any of these keys still
 * decodes, with that field left null.
 */
@Serializable
data class Flip
    (
    @SerialName("channel_no")
    var channelNo: Int? = null,
    @SerialName("image")
    var image: ApiImage? = null,
    @SerialName("is_live")
    var isLive: Boolean? = null,
    @SerialName("name_en")
    var nameEn: String? = null,
    @SerialName("name_tc")
    var nameTc: String? = null,
    @SerialName("path")
    var path: String? = null,
    @SerialName("programme_info_en")
    var programmeInfoEn: List<String>? = null,
    @SerialName("programme_info_tc")
    var programmeInfoTc: List<String>? = null,
    @SerialName("ref")
    var ref: String? = null,
    @SerialName("tags")
    var tags: List<Tag>? = null,
    @SerialName("search_keyword")
    var searchKeyword: String? = null
)
