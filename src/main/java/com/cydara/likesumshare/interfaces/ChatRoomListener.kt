/*
 * Callbacks for chat room events: connection success with its id and room data, incoming canned
 * messages, messages and icons, viewer counts, room updates, and several kinds of close or error
 * notice.
 */
package com.cydara.likesumshare.interfaces

import com.cydara.likesumshare.model.CannedMessage
import com.cydara.likesumshare.model.ChatRoomData
import com.cydara.likesumshare.model.ChatRoomDataUpdate
import com.cydara.likesumshare.model.Icon
import com.cydara.likesumshare.model.LSSError
import com.cydara.likesumshare.model.Message
import com.cydara.likesumshare.model.ServerCloseConnection

interface ChatRoomListener {
    fun onConnectionSuccess(connectId: String, chatRoomDataReceived : ChatRoomData)
    fun onCannedMessageReceived(messageList: List<CannedMessage>)
    fun onSelfCannedMessageReceived(messageList: List<CannedMessage>)
    fun onMessageReceived(messageList: List<Message>)
    fun onSelfMessageReceived(messageList: List<Message>)
    fun onIconReceived(iconList: List<Icon>)
    /**
     * The count is nullable, so handlers must cope with a missing value.
     */
    fun onViewerCountReceived(viewerCount: Int?)
    fun onChatRoomInfoUpdated(data: ChatRoomDataUpdate)
    fun onConnectionClose(reason: String)
    /**
     * Transport failures arrive as an Exception, while onLSSError and onServerCloseConnection
     * deliver model objects instead.
     */
    fun onConnectionError(exception: Exception)
    fun onLSSError(error: LSSError)
    fun onServerCloseConnection(close: ServerCloseConnection)
}
