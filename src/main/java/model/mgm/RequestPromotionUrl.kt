/*
 * Serializable promotion-URL request carrying agent, language and optional string tracking pairs
 * under snake_case JSON keys.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * trackingMap is mutable and stays null unless supplied.
 */
@Serializable
data class RequestPromotionUrl(
    @SerialName("agent")
    val agent: String = "",

    @SerialName("language")
    val language: String = "",

    @SerialName("tracking_map")
    var trackingMap: Map<String, String>? = null
)
