/*
 * Contract for opening a chat room connection, sending canned messages, text and icons, and
 * closing it again.
 */
package com.cydara.likesumshare.interfaces

interface LSSInterface {
    /**
     * Events for this connection are reported through the ChatRoomListener passed in here.
     */
    fun initializeChatRoomConnection(
        connectionUrl: String,
        userToken: String,
        channelNo: String,
        platform: String,
        profileName: String,
        profileIconId: String?,
        playerViewWidth: Int,
        playerViewHeight: Int,
        fontSize: Int,
        noOfRow: Int,
        iconHeight: Int,
        timeIntervalBtwSendIconEvent: Long,
        listener: ChatRoomListener
    )

    fun closeChatRoomConnection()
    /**
     * Every send method takes a nullable argument.
     */
    fun sendCannedMessage(msgId: String?)
    fun sendMessage(msg: String?)
    fun sendIcon(iconId: String?)
    fun sendCustomEventForTesting(eventName: String, data: String)
}
