/*
 * Serializable filter tag whose snake_case JSON keys map to these properties; absent fields decode
 * as 0 or null.
 */
package model.category.subcat_filter_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    @SerialName("tag_id")
    val tagID: Int = 0,
    @SerialName("name_en")
    val nameEn: String? = null,
    @SerialName("name_tc")
    val nameTc: String? = null
)
