/*
 * Describes one race in a list, with its nested race cards, decoded from snake_case JSON keys.
 */
package model.horse_race.horse_race_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * race_no has no default, so decoding fails without it; the JSON key class maps to raceClass
 * because class is a Kotlin keyword.
 */
@Serializable
data class HorseRace(
    @SerialName("race_date") val raceDate: String? = null,
    @SerialName("race_no") val raceNo: Int,
    val location: String? = null,
    @SerialName("class") val raceClass: String? = null,
    @SerialName("race_cards") val raceCards: List<HorseRaceCard> = emptyList()
)
