/*
 * Serializable payload holding one integer, read from and written to the JSON key badge_num.
 */
package model.s6bo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class S6BoInfoData(
    @SerialName("badge_num") val badgeNum: Int
)
