/*
 * Serializable ad breakpoint record whose fields are all nullable; adType uses the serial name
 * ad_type.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoPathAdBreakpoint(
    val time: Float?,
    val action: String?,
    @SerialName("ad_type") val adType: String?
)
