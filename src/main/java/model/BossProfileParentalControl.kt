package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data Class contains profile parental control response contents from BossApi
 * @param data Contains [ParentalControlData] of the Response
 */
@Serializable
data class BossProfileParentalControl(
    @SerialName("parental_control")
    val data: ParentalControlData? = null
)
