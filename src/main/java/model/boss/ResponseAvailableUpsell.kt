/*
 * Serializable response listing available upsells under the JSON key upsell_types; the list is
 * null when that key is missing.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseAvailableUpsell(
    @SerialName("upsell_types") val upsellTypes: List<AvailableUpsell>? = null,
)
