/*
 * Serializable horse record read from snake_case JSON keys; every field has a default, so missing
 * keys decode to empty values.
 */
package model.horse_race.horse_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HorseDetail(
    @SerialName("horse_id")
    val horseID: String = "",
    @SerialName("horse_name")
    val horseName: String? = null,
    val history: List<HorseHistory> = listOf()
)
