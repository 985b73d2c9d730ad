/*
 * Serializable response envelope: a nullable code and message, plus an optional S6BoInfoData
 * payload.
 */
package model.s6bo

import kotlinx.serialization.Serializable

@Serializable
data class S6BoInfoResponse(
    val code: Int?,
    val message: String?,
    val data: S6BoInfoData?
)
