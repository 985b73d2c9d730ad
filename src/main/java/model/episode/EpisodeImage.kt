/*
 * Serializable record of three nullable image strings, one per size: small, medium, large.
 */
package model.episode

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeImage(
    val small: String?,
    val medium: String?,
    val large: String?
)
