/*
 * Serializable request carrying a required reference code under otc_ref_code; display_content
 * defaults to true but can be set to null.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestOTCCheckStatus(
    @SerialName("otc_ref_code")
    val refCode: String,

    @SerialName("display_content")
    val displayContent: Boolean? = true,
)
