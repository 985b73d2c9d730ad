/*
 * Decodes a response whose single otc_code field holds the nested code object.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseOTCCheckStatus(
    @SerialName("otc_code") val otcCode: ResponseOTCCheckStatusCode
)
