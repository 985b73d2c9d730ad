/*
 * Holds a chat room's settings as Gson maps them from JSON, binding snake_case keys such as
 * start_time and canned_messages to camelCase properties.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key the JSON leaves out.
 */
data class ChatRoomDataUpdate (
    @SerializedName("name")
    var roomName: String?,
    @SerializedName("start_time")
    var startTime: String?,
    @SerializedName("end_time")
    var endTime: String?,
    @SerializedName("canned_list_type")
    var cannedListType: String?,
    @SerializedName("canned_question")
    var cannedQuestion: String?,
    @SerializedName("canned_messages")
    var cannedMessages: List<CannedMessageForInit>?,
    @SerializedName("icons")
    var icons: List<IconForInit>?,
    @SerializedName("artist_message_color_code")
    var artistMessageColorCode: String?
)
