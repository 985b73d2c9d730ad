package com.cydara.likesumshare

import android.app.Application
import com.cydara.likesumshare.interfaces.ChatRoomListener
import com.cydara.likesumshare.model.CannedMessage
import com.cydara.likesumshare.model.ChatRoomData
import com.cydara.likesumshare.model.ChatRoomDataUpdate
import com.cydara.likesumshare.model.Icon
import com.cydara.likesumshare.model.LSSError
import com.cydara.likesumshare.model.Message
import com.cydara.likesumshare.model.ServerCloseConnection
import com.cydara.stubfiles.awaitOnMain
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** LSSManager joins a chat room on a stand-in socket.io peer (websocket), sends a message and tells its own echo from others'. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LSSManagerTest {
    /** A one-connection socket.io (Engine.IO 4) peer over a plain RFC 6455 websocket. */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    private val received = CopyOnWriteArrayList<String>()
    init {
        thread(isDaemon = true) {
            val s = server.accept(); val input = DataInputStream(s.getInputStream()); val out = s.getOutputStream()
            val key = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList().first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            send(out, """0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""")
            while (true) {
                input.readByte(); val b1 = input.readByte().toInt() and 0x7f
                val len = when (b1) { 126 -> input.readUnsignedShort(); 127 -> input.readLong().toInt(); else -> b1 }
                val mask = ByteArray(4).also { input.readFully(it) }
                val text = String(ByteArray(len).also { input.readFully(it) }.mapIndexed { i, b -> (b.toInt() xor mask[i % 4].toInt()).toByte() }.toByteArray())
                received += text
                when {
                    text.startsWith("40") -> { send(out, """40{"sid":"chat-1"}""")
                        send(out, """42["connectInfo",{"name":"Room","room_id":"r1","channel_no":"${JSONObject(text.substring(2)).getString("channel_no")}","num_of_users":2}]""") }
                    text.startsWith("42") -> { val ack = text.substring(2).takeWhile { it.isDigit() }
                        val msg = JSONObject(JSONArray(text.substring(2 + ack.length)).getString(1)).getString("text")
                        send(out, """43$ack["im_00002000"]""")
                        send(out, """42["receiveSelfMessage",[{"text":"$msg","username":"Tester"}]]""")
                        send(out, """42["receiveMessage",[{"text":"$msg","username":"Tester"},{"text":"hi all","username":"Other"}]]""") }
                }
            }
        }
    }
    private fun send(out: OutputStream, text: String) = synchronized(out) {
        val b = text.toByteArray()
        out.write(byteArrayOf(0x81.toByte()) + (if (b.size < 126) byteArrayOf(b.size.toByte()) else byteArrayOf(126, (b.size shr 8).toByte(), b.size.toByte())) + b); out.flush()
    }
    @After fun stop() = server.close()

    @Test fun joinsSendsAndSortsOwnEchoFromOthers() {
        val events = CopyOnWriteArrayList<String>()
        val listener = object : ChatRoomListener {
            override fun onConnectionSuccess(connectId: String, chatRoomDataReceived: ChatRoomData) { events += "joined $connectId ${chatRoomDataReceived.channelNo} ${chatRoomDataReceived.viewerCount}" }
            override fun onSelfMessageReceived(messageList: List<Message>) { events += "self " + messageList.map { it.text } }
            override fun onMessageReceived(messageList: List<Message>) { events += "others " + messageList.map { it.username + ":" + it.text } }
            override fun onLSSError(error: LSSError) { events += "error $error" }
            override fun onCannedMessageReceived(messageList: List<CannedMessage>) {}
            override fun onSelfCannedMessageReceived(messageList: List<CannedMessage>) {}
            override fun onIconReceived(iconList: List<Icon>) {}
            override fun onViewerCountReceived(viewerCount: Int?) {}
            override fun onChatRoomInfoUpdated(data: ChatRoomDataUpdate) {}
            override fun onConnectionClose(reason: String) {}
            override fun onConnectionError(exception: Exception) { events += "connection error $exception" }
            override fun onServerCloseConnection(close: ServerCloseConnection) {}
        }
        val lss = LSSManager(RuntimeEnvironment.getApplication())
        lss.initializeChatRoomConnection("http://127.0.0.1:${server.localPort}", "test-user-1", "31", "android_tv", "Tester", null, 1920, 1080, 14, 5, 20, 2000L, listener)
        awaitOnMain { events.isNotEmpty() }
        assertEquals("joined chat-1 31 2", events[0])
        assertEquals(mapOf("token" to "test-user-1", "channel_no" to "31", "platform" to "android_tv", "username" to "Tester"),
            JSONObject(received[0].substring(2)).let { o -> o.keys().asSequence().associateWith { o.getString(it) } })

        lss.sendMessage("hello")
        awaitOnMain { events.size >= 3 }
        assertEquals(listOf("self [hello]", "others [Other:hi all]"), events.drop(1))
        lss.closeChatRoomConnection()
    }
}
