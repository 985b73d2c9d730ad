/*
 * Request body holding an optional referral code, agent, language and string-to-string tracking
 * map.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates any missing key.
 */
@Serializable
data class RequestRedeemOfferUrl (

    @SerialName("mgm_referral_code")
    var referralCode: String? = null,

    val agent: String = "",

    val language: String = "",

    @SerialName("tracking_map")
    var trackingMap: Map<String,String>? = null

)
