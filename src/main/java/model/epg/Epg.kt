/*
 * Holds one programme-guide entry decoded from JSON with kotlinx.serialization, including paired
 * tc and en title and synopsis text.
 */
package model.epg

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so an absent key decodes to an empty string, null or 0 instead of
 * failing; an explicit JSON null fits only the nullable fields.
 */
@Serializable
data class Epg(
    @SerialName("start_datetime")
    val startDatetime: String = "",
    @SerialName("programme_title_tc")
    val programmeTitleTc: String?=null,
    @SerialName("programme_title_en")
    val programmeTitleEn: String?=null,
    @SerialName("episode_synopsis_tc")
    val episodeSynopsisTc: String?=null,
    @SerialName("episode_synopsis_en")
    val episodeSynopsisEn: String?=null,
    @SerialName("onair_codes")
    val onAirCodes: String?=null,
    @SerialName("programme_path")
    val programmePath: String?=null,
    @SerialName("episode_no")
    val episodeNo: String = "",
    @SerialName("programme_id")
    val programmeID: Int = 0
)
