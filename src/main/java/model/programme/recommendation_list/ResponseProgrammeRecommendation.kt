/*
 * Holds a decoded programme recommendation response: the recommended items, the model name, a
 * tracking ID and a list of integer item IDs.
 */
package model.programme.recommendation_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent "items" or "recom_item_list" keys decode as empty lists, while modelName and trackingID
 * have no defaults.
 */
@Serializable
data class ResponseProgrammeRecommendation(
    val items: List<ProgrammeRecommendation> = listOf(),
    @SerialName("model_name")
    val modelName: String?,
    @SerialName("tracking_id")
    val trackingID: String?,
    @SerialName("recom_item_list")
    val recomItemList: List<Int> = listOf()
)
