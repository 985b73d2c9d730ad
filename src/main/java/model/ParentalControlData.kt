package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profile's viewing window; start and end times stay unparsed strings.
 */
@Serializable
data class ParentalControlData(
    val id: Int? = null,
    val enabled: Boolean? = null,
    @SerialName("start_time")
    val startTime: String? = null,
    @SerialName("end_time")
    val endTime: String? = null
)
