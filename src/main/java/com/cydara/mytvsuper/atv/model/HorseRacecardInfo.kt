/*
 * A mutable holder of background, date and week text plus a race list, all nullable.
 */
package com.cydara.mytvsuper.atv.model

data class HorseRacecardInfo(
    var background: String? = null,
    var date: String? = null,
    var week: String? = null,

    var races: List<HorseRacecardRace>? = null
)
