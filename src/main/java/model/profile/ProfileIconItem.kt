/*
 * Models one series of profile icons as decoded from snake_case JSON keys.
 */
package model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let keys absent from the JSON decode as empty strings or an empty list.
 */
@Serializable
data class ProfileIconItem(
    @SerialName("series_tc")
    val seriesTc: String = "",
    @SerialName("series_en")
    val seriesEn: String = "",
    @SerialName("series_icon")
    val seriesIcon: String = "",
    @SerialName("profile_icons")
    val profileIcon: List<ProfileIcon> = emptyList()
)
