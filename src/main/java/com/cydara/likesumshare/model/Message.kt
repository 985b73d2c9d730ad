/*
 * Holds one chat message as Gson maps it: text, username, an optional icon_id, a created_at Long
 * and an is_artist flag.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class Message (
    @SerializedName("text")
    var text: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("icon_id")
    var iconId: String?,
    @SerializedName("created_at")
    var createdAt: Long?,
    @SerializedName("is_artist")
    var isArtist: Boolean?
)
