/*
 * Serializable response wrapping a pairing code result under the JSON key pairing_code; it is null
 * when that key is missing.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseConfirmPairingCode(
    @SerialName("pairing_code") val pairingCode: ConfirmPairingCode? = null,
)
