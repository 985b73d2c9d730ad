/*
 * Decodes the set_top_boxes JSON array into entries; stbs stays null if that key is absent.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseSTBList(
    @SerialName("set_top_boxes")
    val stbs: List<ResponseSTB>? = null
)
