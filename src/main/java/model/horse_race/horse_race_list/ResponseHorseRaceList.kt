/*
 * Race list response where absent keys decode to a null background and no races.
 */
package model.horse_race.horse_race_list

import kotlinx.serialization.Serializable

@Serializable
data class ResponseHorseRaceList(
    val background: String? = null,
    val races: List<HorseRace> = listOf()
)
