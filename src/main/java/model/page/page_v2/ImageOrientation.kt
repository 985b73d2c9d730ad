/*
 * Two image orientations, serialized as the lowercase strings landscape and portrait.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImageOrientation {
    @SerialName("landscape") LANDSCAPE,
    @SerialName("portrait") PORTRAIT
}
