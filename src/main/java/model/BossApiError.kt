package model

import kotlinx.serialization.Serializable

/**
 * Error Response from BossApi
 * @param errors The [BossApiErrorContent] which holds the error details
 */
@Serializable
data class BossApiError(
    val errors: BossApiErrorContent?
)
