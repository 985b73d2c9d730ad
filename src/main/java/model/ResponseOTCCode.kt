/*
 * Models the one-time code reply, mapping snake_case JSON keys onto Kotlin properties.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are nullable, so a JSON null decodes without error.
 */
@Serializable
data class ResponseOTCCode(
    @SerialName("expired_at")
    val expiredAt: String?,
    @SerialName("send_sms")
    val sendSms: Boolean?,
    @SerialName("otc_ref_code")
    val otcRefCode: String?,
    @SerialName("masked_mobile_number")
    val maskedMobileNumber: String?,
)
