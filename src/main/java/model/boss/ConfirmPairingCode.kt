/*
 * Serializable code and status; either may be absent on decode, defaulting to null.
 */
package model.boss

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPairingCode(val code: String? = null, val status : String? = null)
