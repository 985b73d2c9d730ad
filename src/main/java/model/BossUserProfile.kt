/*
 * Serializable user profile whose name and number fields use snake_case keys.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to id 0 and null strings.
 */
@Serializable
data class BossUserProfile(
    val id: Int? = 0,
    @SerialName("profile_name") val profileName: String? = null,
    @SerialName("mobile_number") val mobileNumber : String? = null
)
