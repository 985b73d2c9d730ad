/*
 * Serializable error whose two nullable fields are encoded under the names error_message and
 * error_code.
 */
package model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    @SerialName("error_message")
    val errorMessage: String?,
    @SerialName("error_code")
    val errorCode: String?,
)
