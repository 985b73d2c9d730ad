/*
 * Serializable request body holding an optional pairing code and an optional login_by_apps flag.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestConfirmPairingCode(
    val code: String? = null,
    @SerialName("login_by_apps") val loginByApps: Boolean? = null,
)
