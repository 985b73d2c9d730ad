package model.epg

import kotlinx.serialization.Serializable

/**
 * One day of a channel's EPG: the date and its programmes; missing keys decode as empty values.
 */
@Serializable
data class DateEpg(
    val date: String = "",
    val epg: List<Epg> = emptyList()
)
