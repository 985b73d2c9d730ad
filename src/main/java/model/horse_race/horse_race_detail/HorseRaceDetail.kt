/*
 * Race image entry where race_no and image_type are required JSON keys, while a missing image_url
 * decodes to null.
 */
package model.horse_race.horse_race_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HorseRaceDetail(
    @SerialName("race_no")
    val raceNo: Int,
    @SerialName("image_type")
    val imageType: HorseRaceDetailImageType,
    @SerialName("image_url")
    val imageURL: String? = null
)
