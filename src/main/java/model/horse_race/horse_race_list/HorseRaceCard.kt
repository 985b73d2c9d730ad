/*
 * Describes one horse entry in a race list, decoded from JSON whose snake_case keys map to these
 * properties.
 */
package model.horse_race.horse_race_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without horse_no or horse_id; other absent keys become null.
 */
@Serializable
data class HorseRaceCard(
    @SerialName("horse_no") val horseNo: Int,
    @SerialName("horse_id") val horseID: String,
    @SerialName("jockey_id") val jockeyID: String? = null,
    val gate: Int? = null,
    @SerialName("horse_name") val horseName: String? = null,
    @SerialName("jockey_name") val jockeyName: String? = null
)
