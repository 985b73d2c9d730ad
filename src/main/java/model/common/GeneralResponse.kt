/*
 * Decodes a response whose only field comes from the capitalized Message key, which must be
 * present but may be null.
 */
package model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeneralResponse (
    @SerialName("Message") val message: String?,
)
