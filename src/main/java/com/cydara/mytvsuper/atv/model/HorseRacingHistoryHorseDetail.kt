/*
 * A read-only grouping of history detail records under a single year string.
 */
package com.cydara.mytvsuper.atv.model

import io.swagger.client.model.HorseraceHistoryDetailsObject

data class HorseRacingHistoryHorseDetail(
    val year: String,
    val horseRacingHistories: List<HorseraceHistoryDetailsObject>
)
