/*
 * Serializable request body that nests the mobile-number update fields under a nullable profile
 * key.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class RequestUpdateProfileMobileNumber(
    val profile: RequestUpdateProfileMobileNumberContent? = null,
)
