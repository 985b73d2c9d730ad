/*
 * Serializable pairing of a nullable name with a nullable list of platform strings.
 */
package model.episode

import kotlinx.serialization.Serializable

@Serializable
data class EpisodePlatformGroup(
    val platform: List<String>?,
    val name: String?
)
