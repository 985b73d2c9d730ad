/*
 * Only raceNo is required: event and location default to empty strings, and race cards default to
 * null.
 */
package com.cydara.mytvsuper.atv.model

import io.swagger.client.model.HorseraceHistoryComingRaceRaceCardObject

data class HorseRacingHistoryRace(
    val raceNo: Int,
    val event: String = "",
    val location: String = "",
    val raceCards: List<HorseraceHistoryComingRaceRaceCardObject>? = null
)
