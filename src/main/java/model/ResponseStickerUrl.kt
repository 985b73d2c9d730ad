/*
 * Decodes the JSON strings url, icon_url, title_tc and title_en into camel-case properties; all
 * four are required.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseStickerUrl(
    val url: String,
    @SerialName("icon_url") val iconUrl: String,
    @SerialName("title_tc") val titleTc: String,
    @SerialName("title_en") val titleEn: String
)
