/*
 * Decodes the reference code and status, each of which may be JSON null.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseOTCCheckStatusCode(
    @SerialName("otc_ref_code") val refCode: String?,
    val status: String?
)
