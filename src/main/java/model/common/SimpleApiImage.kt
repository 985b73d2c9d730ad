package model.common

import kotlinx.serialization.Serializable

/**
 * Describes a set of URL to an image file
 *
 * @property small the URL to an image that is suitable for small space
 * @property medium the URL to an image that is suitable for medium space
 * @property large the URL to an image that is suitable for large space
 */
@Serializable
data class SimpleApiImage(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
)
