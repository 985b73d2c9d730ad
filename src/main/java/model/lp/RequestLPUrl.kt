/*
 * Serializable request whose agent and language default to empty strings and tracking map to null.
 */
package model.lp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mutable trackingMap is encoded under the key tracking_map.
 */
@Serializable
data class RequestLPUrl(val agent: String = "", val language: String = "", @SerialName("tracking_map") var trackingMap: Map<String, String>? = null)
