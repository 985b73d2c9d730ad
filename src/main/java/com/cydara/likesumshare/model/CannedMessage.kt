/*
 * Gson model of a received canned message that maps snake_case JSON keys to nullable properties,
 * so absent keys leave fields null.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class CannedMessage (
    @SerializedName("text")
    var text: String?,
    @SerializedName("canned_message_id")
    var cannedMessageId: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("created_at")
    var createdAt: Long?,
    @SerializedName("is_artist")
    var isArtist: Boolean?,
    @SerializedName("icon_id")
    var iconId: String?
)
