/*
 * Serializable response with a nullable code; data becomes an empty list when absent.
 */
package model.tracking

import kotlinx.serialization.Serializable

@Serializable
data class MAMTrackingTalkerResponse(
    val code: Int?,
    val data: List<String> = emptyList()
)
