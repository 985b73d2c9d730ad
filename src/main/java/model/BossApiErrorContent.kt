package model

import kotlinx.serialization.Serializable

/**
 * Contains the details of the [BossApiError]
 * @param code Error Code returned by BossApi
 * @param message Error Message which describes the error returned from BossApi
 */
@Serializable
data class BossApiErrorContent(
    val code: String?,
    val message: String?
)
