/*
 * Enum of version kinds, serialized as the strings catchup and vod.
 */
package model.programme.programme_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VersionType {
    @SerialName("catchup")
    CATCHUP,

    @SerialName("vod")
    VOD,
}
