/*
 * Serializable model storing upsellType under key upsell_type, defaulting to null.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestAvailableUpsell(
    @SerialName("upsell_type") val upsellType: String? = null,
)
