/*
 * Carries a model type and recommended item ids; a missing id list decodes as empty.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageParamsV2(
    @SerialName("model_type") val modelType: String?,
    @SerialName("recom_item_list") val recomItemList: List<Int> = listOf(),
)
