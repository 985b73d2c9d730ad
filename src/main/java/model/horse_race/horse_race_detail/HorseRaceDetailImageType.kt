/*
 * Image kinds decoded from the capitalized strings Header and Background, not from the constant
 * names.
 */
package model.horse_race.horse_race_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HorseRaceDetailImageType {
    @SerialName("Header")
    HEADER,

    @SerialName("Background")
    BACKGROUND
}
