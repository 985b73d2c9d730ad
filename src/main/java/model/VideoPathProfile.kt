/*
 * Serializable pairing of a quality with a streamingPath, stored under the serial name
 * streaming_path.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoPathProfile(
    val quality: String?,
    @SerialName("streaming_path") val streamingPath: String?
)
