/*
 * Serializable profile icon keyed by _id and icon_id; image has no default, so decoding requires
 * it.
 */
package model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.SimpleApiImage

@Serializable
data class ProfileIcon(
    @SerialName("_id")
    val id: String = "",

    @SerialName("icon_id")
    val iconId: String = "",

    val image: SimpleApiImage,
)
