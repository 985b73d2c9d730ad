/*
 * Serializable pair of a subtitle language and path; either may be null.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class VideoPathSubtitle(
    val language: String?, val path: String?
)
