/*
 * Response whose otc_code object is required: having no default, its absence fails decoding.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseOTC(
    @SerialName("otc_code")
    val otcCode: ResponseOTCCode
)
