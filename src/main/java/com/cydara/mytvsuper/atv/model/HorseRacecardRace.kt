/*
 * A mutable race entry with a number, a name, and an image type and URL, all nullable.
 */
package com.cydara.mytvsuper.atv.model

data class HorseRacecardRace(
    var raceNo: Int? = null,
    var raceName: String? = null,
    var imageType: String? = null,
    var imageUrl: String? = null
)
