package model.horse_race.horse_detail

/**
 * 馬の実績（出走履歴1件）
 */
@kotlinx.serialization.Serializable
data class HorseHistory(
    val year : Int,
    @kotlinx.serialization.SerialName("year_race_no")
    val yearRaceNo : Int,
    @kotlinx.serialization.SerialName("race_date")
    val raceDate : String? = null,
    val location : String? = null,
    @kotlinx.serialization.SerialName("class")
    val historyClass : String? = null,
    @kotlinx.serialization.SerialName("clip_id_v")
    val clipIDV : Int? = null,
    @kotlinx.serialization.SerialName("clip_id_h")
    val clipIDH : Int? = null,
    @kotlinx.serialization.SerialName("video_id_v")
    val videoIDV : Int? = null,
    @kotlinx.serialization.SerialName("video_id_h")
    val videoIDH : Int? = null,
    @kotlinx.serialization.SerialName("clip_tags_v")
    val clipTagsV : List<model.common.Tag> = emptyList(),
    @kotlinx.serialization.SerialName("clip_tags_h")
    val clipTagsH : List<model.common.Tag> = emptyList(),
    val result : String? = null,
    @kotlinx.serialization.SerialName("jockey_id")
    val jockeyID : String? = null,
    @kotlinx.serialization.SerialName("jockey_name")
    val jockeyName : String? = null,
    val gate : Int? = null,
    val points : Int? = null,
    @kotlinx.serialization.SerialName("actual_weight")
    val actualWeight : String? = null
)
