/*
 * Decodes a JSON token field, whose nullable type accepts an explicit null.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseTradeDeskToken(
    val token: String?
)
