/*
 * Serializable response pairing a nullable numeric code with a nullable message.
 */
package model.tracking

import kotlinx.serialization.Serializable

@Serializable
data class MAMTrackingPushResponse(
    val code: Int?,
    val message: String?
)
