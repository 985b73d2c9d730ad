// Stand-in for the like-sum-share chat server of the live player (socket.io 4 over a websocket, Engine.IO 4), on the stand-in
// backend's own port (Front hands it every websocket upgrade under /socket.io/). A signed-in user token joins the room of its
// channel (data/chat.json, by channel number): connectInfo with the room's canned messages and icons, the viewer count to the
// room on each join and leave; sent messages and canned messages come back to the sender (receiveSelf...) and go to the room;
// sent icons are summed per room and handed to the room once every icon_buffer_time ms (receiveIcon). Every send is acked.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class ChatPeer(private val rooms: JsonObject, private val userOf: (String?) -> JsonObject?, private val base: () -> String) {
    private val gson = Gson()
    private val seq = AtomicInteger()
    private val members = ConcurrentHashMap<String, CopyOnWriteArrayList<Peer>>()
    /** Icons sent to a room and not yet handed on: icon id -> count. */
    private val icons = ConcurrentHashMap<String, MutableMap<String, Int>>()

    /** One viewer's connection; [room] and [name] are set once it has joined. */
    private inner class Peer(private val out: OutputStream) {
        var room: String? = null; var name: String? = null; var iconId: String? = null
        fun frame(op: Int, b: ByteArray) = synchronized(out) {
            out.write(op or 0x80)
            when { b.size < 126 -> out.write(b.size); b.size < 65536 -> { out.write(126); out.write(b.size shr 8); out.write(b.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write((b.size.toLong() shr (8 * i)).toInt() and 0xff) } }
            out.write(b); out.flush()
        }
        fun send(packet: String) = runCatching { frame(1, packet.toByteArray()) }
        fun emit(event: String, data: Any) = send("42" + gson.toJson(listOf(event, data)))
    }

    /** Serves one websocket upgrade whose request head is still unread on [input]. */
    fun serve(socket: Socket, input: InputStream) {
        val inp = DataInputStream(input); val out = socket.getOutputStream()
        val head = generateSequence { readLine(inp) }.takeWhile { it.isNotEmpty() }.toList()
        val key = head.firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim()
        if (key == null) { out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray()); socket.close(); return }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        val peer = Peer(out)
        peer.send("0" + gson.toJson(mapOf("sid" to "e${seq.incrementAndGet()}", "upgrades" to emptyList<String>(), "pingInterval" to PING, "pingTimeout" to 20000, "maxPayload" to 1000000)))
        val pinger = thread(isDaemon = true, name = "stand-in-chat-ping") { try { while (true) { Thread.sleep(PING.toLong()); peer.send("2").getOrThrow() } } catch (_: Exception) {} }
        try {
            val text = StringBuilder()
            while (true) {
                val b0 = inp.readUnsignedByte(); val b1 = inp.readUnsignedByte()
                val len = when (val l = b1 and 0x7f) { 126 -> inp.readUnsignedShort().toLong(); 127 -> inp.readLong(); else -> l.toLong() }
                val mask = if (b1 and 0x80 != 0) ByteArray(4).also { inp.readFully(it) } else null
                val data = ByteArray(len.toInt()).also { inp.readFully(it) }.also { d -> if (mask != null) for (i in d.indices) d[i] = (d[i].toInt() xor mask[i % 4].toInt()).toByte() }
                when (b0 and 0x0f) {
                    8 -> { peer.frame(8, data); break }
                    9 -> peer.frame(10, data)
                    0, 1 -> { text.append(String(data)); if (b0 and 0x80 != 0) { packet(peer, text.toString()); text.setLength(0) } }
                }
            }
        } catch (_: Exception) {
        } finally { pinger.interrupt(); leave(peer); runCatching { socket.close() } }
    }

    private fun readLine(inp: InputStream): String {
        val sb = StringBuilder()
        while (true) { val c = inp.read(); if (c < 0 || c == '\n'.code) break; if (c != '\r'.code) sb.append(c.toChar()) }
        return sb.toString()
    }

    /** An Engine.IO packet: "4" + a Socket.IO packet ("0" join, "1" leave, "2" event with an optional ack id); "3" answers a ping. */
    private fun packet(peer: Peer, p: String) {
        if (p == "1" || p == "41") { leave(peer); return }
        if (!p.startsWith("4") || p.length < 2) return
        val body = p.substring(2)
        when (p[1]) {
            '0' -> join(peer, runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() })
            '2' -> { val ack = body.takeWhile { it.isDigit() }; val args = JsonParser.parseString(body.substring(ack.length)).asJsonArray
                val error = if (peer.room == null) "im_00004001" to "Not in a room" else event(peer, args[0].asString, args.getOrNull(1))
                if (ack.isNotEmpty()) peer.send("43$ack" + gson.toJson(error?.toList() ?: listOf(OK))) }
        }
    }

    private fun join(peer: Peer, auth: JsonObject) {
        val room = rooms.getAsJsonObject(auth.str("channel_no") ?: "")
        val error = when { userOf(auth.str("token")) == null -> "Please sign in again"; room == null -> "No chat room for this channel"; else -> null }
        if (error != null) { peer.send("44" + gson.toJson(mapOf("message" to error))); return }
        val channel = auth.str("channel_no")!!
        peer.room = channel; peer.name = auth.str("username"); peer.iconId = auth.str("icon_id")
        val list = members.getOrPut(channel) { CopyOnWriteArrayList() }.apply { add(peer) }
        peer.send("40" + gson.toJson(mapOf("sid" to "chat-${seq.incrementAndGet()}")))
        val info = JsonParser.parseString(room!!.toString().replace("{base}", base())).asJsonObject.apply {
            addProperty("channel_no", channel); addProperty("num_of_users", list.size); addProperty("live_comment_permission", false) }
        peer.emit("connectInfo", info)
        list.forEach { it.emit("updateNumOfUsers", mapOf("value" to list.size)) }
        if (icons.putIfAbsent(channel, mutableMapOf()) == null) thread(isDaemon = true, name = "stand-in-chat-icons") { handIcons(channel, room.int("icon_buffer_time") ?: 1000) }
    }

    private fun leave(peer: Peer) {
        val list = members[peer.room ?: return] ?: return
        peer.room = null
        if (list.remove(peer)) list.forEach { it.emit("updateNumOfUsers", mapOf("value" to list.size)) }
    }

    /** A viewer's event; answers the ack's error (code, detail), or null when done. */
    private fun event(peer: Peer, name: String, arg: Any?): Pair<String, String>? {
        val room = rooms.getAsJsonObject(peer.room!!)
        val data = (arg as? com.google.gson.JsonElement)?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
        val now = System.currentTimeMillis()
        val list = members[peer.room!!] ?: return "im_00004001" to "Not in a room"
        when (name) {
            "sendMessage" -> {
                val text = data?.asJsonObject?.str("text")?.takeIf { it.isNotBlank() } ?: return "im_00004002" to "Empty message"
                val msg = listOf(mapOf("text" to text, "username" to peer.name, "icon_id" to peer.iconId, "created_at" to now, "is_artist" to false))
                peer.emit("receiveSelfMessage", msg); list.forEach { it.emit("receiveMessage", msg) }
            }
            "sendCannedMessage" -> {
                val id = data?.asJsonObject?.str("_id")
                val text = room.getAsJsonArray("canned_messages").map { it.asJsonObject }.firstOrNull { it.str("_id") == id }?.str("text")
                    ?: return "im_00004003" to "No such canned message"
                val msg = listOf(mapOf("text" to text, "canned_message_id" to id, "username" to peer.name, "icon_id" to peer.iconId, "created_at" to now, "is_artist" to false))
                peer.emit("receiveSelfCannedMessage", msg); list.forEach { it.emit("receiveCannedMessage", msg) }
            }
            "sendIcon" -> {
                val known = room.getAsJsonArray("icons").map { it.asJsonObject.str("_id") }.toSet()
                val sent = (data as? JsonArray)?.map { it.asJsonObject } ?: return "im_00004004" to "No icons"
                if (sent.any { it.str("_id") !in known }) return "im_00004005" to "No such icon"
                val pending = icons.getValue(peer.room!!)
                synchronized(pending) { sent.forEach { pending.merge(it.str("_id")!!, it.int("value") ?: 1, Int::plus) } }
            }
            else -> return "im_00004000" to "Unknown event $name"
        }
        return null
    }

    /** Every [every] ms, the icons the room sent since the last time go to everyone in it. */
    private fun handIcons(channel: String, every: Int) {
        val pending = icons.getValue(channel)
        while (true) {
            Thread.sleep(every.toLong())
            val batch = synchronized(pending) { pending.map { (id, n) -> mapOf("_id" to id, "value" to n) }.also { pending.clear() } }
            if (batch.isNotEmpty()) members[channel]?.forEach { it.emit("receiveIcon", batch) }
        }
    }

    private fun JsonArray.getOrNull(i: Int) = if (i < size()) get(i) else null

    companion object {
        const val OK = "im_00002000"
        const val PING = 25000
    }
}
