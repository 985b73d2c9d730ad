/*
 * Serializable request body whose referralCode and trackingMap fields use the JSON keys
 * redeem_code and tracking_map.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the input decode to null or empty strings.
 */
@Serializable
data class RequestRedeemUrl(
    @SerialName("redeem_code")
    var referralCode: String? = null,
    val agent: String = "",
    val language: String = "",
    @SerialName("tracking_map")
    var trackingMap: Map<String, String>? = null
)
