/*
 * Holds one last-seen history record as a kotlinx.serialization data class, mapping snake_case
 * keys onto camelCase properties.
 */
package model.history.last_seen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the input decode without error; type and
 * ref carry no SerialName and use their property names as keys.
 */
@Serializable
data class LastSeenHistory(

        @SerialName("name_tc")
        val nameTc: String? = null,

        @SerialName("name_en")
        val nameEn: String? = null,

        val type: String? = null,

        val ref: Int? = null,

        @SerialName("episode_id")
        val episodeId: Int? = null,

        @SerialName("display_message_tc")
        val displayMessageTc: String? = null,

        @SerialName("display_message_en")
        val displayMessageEn: String? = null,

        @SerialName("playback_time")
        val playbackTime: Int? = null,

        @SerialName("ad_path")
        val adPath: String? = null
)
