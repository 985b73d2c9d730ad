/*
 * Decodes one set-top box JSON entry; an absent stbid or paired_at field becomes null.
 */
package model.boss

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseSTB(
    val stbid: String? = null,
    @SerialName("paired_at")
    val pairedAt: String? = null
)
