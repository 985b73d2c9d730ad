/*
 * Carries a page's model type and its recommended page items, under the serialized keys model_type
 * and recom_item_list.
 */
package model.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.page.page_v2.PageItem

@Serializable
data class PageParams(
    @SerialName("model_type")
    val modelType: String?,
    @SerialName("recom_item_list")
    val recomItemList: List<PageItem>
)
