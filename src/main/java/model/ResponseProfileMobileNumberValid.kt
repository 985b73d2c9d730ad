/*
 * Decodes the JSON key valid_mobile into the Boolean isValid flag.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseProfileMobileNumberValid(
    @SerialName("valid_mobile") val isValid: Boolean
)
