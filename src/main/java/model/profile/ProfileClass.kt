/*
 * Two serializable profile classes whose serialized names match their value strings.
 */
package model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileClass(val value: String) {
    @SerialName("general")
    GENERAL("general"),

    @SerialName("kids")
    KIDS("kids"),
}
