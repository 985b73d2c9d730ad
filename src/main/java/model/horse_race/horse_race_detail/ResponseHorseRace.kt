/*
 * Holds a decoded race detail response; every field has a default, so missing JSON keys become
 * null or an empty list.
 */
package model.horse_race.horse_race_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseHorseRace(
    val background : String? = null,
    @SerialName("match_day")
    val matchDay: String? = null,
    val detail: List<HorseRaceDetail> = emptyList(),
)
