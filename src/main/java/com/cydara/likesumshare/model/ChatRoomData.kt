/*
 * Gson model of the room data that onConnectionSuccess receives: room identity, canned message and
 * icon options, viewer count and buffer times, all nullable.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: num_of_users fills viewerCount,
 * live_comment_permission fills isArtist, and the two buffer_time keys fill the
 * timeIntervalBtwReceive fields.
 */
data class ChatRoomData(
    @SerializedName("name")
    var roomName: String?,

    @SerializedName("room_id")
    var roomId: String?,

    @SerializedName("channel_no")
    var channelNo: String?,

    @SerializedName("canned_list_type")
    var cannedListType: String?,

    @SerializedName("canned_question")
    var cannedQuestion: String?,

    @SerializedName("canned_messages")
    var cannedMessages: List<CannedMessageForInit>?,

    @SerializedName("icons")
    var icons: List<IconForInit>?,

    @SerializedName("num_of_users")
    var viewerCount: Int?,

    @SerializedName("live_comment_permission")
    var isArtist: Boolean?,

    @SerializedName("artist_message_color_code")
    var artistMessageColorCode: String?,

    @SerializedName("canned_message_buffer_time")
    var timeIntervalBtwReceiveMsgEvent: Long?,

    @SerializedName("icon_buffer_time")
    var timeIntervalBtwReceiveIconEvent: Long?
)
