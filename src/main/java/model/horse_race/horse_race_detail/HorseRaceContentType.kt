/*
 * Maps each horse race content kind to its string code in value.
 */
package model.horse_race.horse_race_detail

enum class HorseRaceContentType(val value: String) {
    HORSE_TIPS("horse_tips"),
    HORSE_RACE_CARD("horse_racecard")
}
