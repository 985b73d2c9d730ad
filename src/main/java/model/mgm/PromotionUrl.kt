/*
 * Maps mgm_promotion_url and temp_token; if a key is absent, decoding gives an empty url or a null
 * token.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionUrl (
    @SerialName("mgm_promotion_url")
    val url: String = "",
    @SerialName("temp_token")
    val tempToken: String? = null
)
