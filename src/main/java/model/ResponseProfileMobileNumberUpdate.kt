/*
 * Wraps one optional profile; a missing profile key decodes to null.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseProfileMobileNumberUpdate(
    val profile: BossUserProfile? = null,
)
