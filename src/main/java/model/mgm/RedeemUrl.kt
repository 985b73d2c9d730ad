/*
 * Holds a redeem URL and optional temporary token; absent JSON keys decode to an empty URL and
 * null token.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemUrl(
    @SerialName("redeem_url")
    val url: String = "",

    @SerialName("temp_token")
    val tempToken: String? = null
)
