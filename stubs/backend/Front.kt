// The stand-in backend's one port on 127.0.0.1 (part of the stand-in backend, see Backend.kt): a websocket upgrade under
// /socket.io/ goes to the chat stand-in (ChatPeer); every other connection is handed on, byte for byte both ways, to the
// backend's HTTP server behind it, which the JDK's HttpServer serves and which can't take a websocket upgrade itself; a
// TLS connection (https:// to this port) goes to the backend's TLS server ([tls], once Backend.startTls has run).
package stubs.backend

import java.io.BufferedInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class Front(port: Int, private val inner: Int, private val chat: ChatPeer) {
    private val server = ServerSocket(port, 100, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort
    var tls = 0

    init {
        thread(isDaemon = true, name = "stand-in-front") {
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "stand-in-front-conn") { serve(client) }
            }
        }
    }

    fun stop() = server.close()

    private fun serve(client: Socket) {
        try {
            val input = BufferedInputStream(client.getInputStream())
            input.mark(8192)
            val hello = input.read() == 0x16  // a TLS handshake's first byte
            input.reset()
            val line = StringBuilder()
            while (!hello && line.length < 8000) { val c = input.read(); if (c < 0 || c == '\n'.code) break; line.append(c.toChar()) }
            input.reset()
            if (line.startsWith("GET /socket.io/")) { chat.serve(client, input); return }
            val back = Socket(InetAddress.getLoopbackAddress(), if (hello) tls else inner)
            val backIn = back.getInputStream(); val clientOut = client.getOutputStream()
            thread(isDaemon = true, name = "stand-in-front-back") { copy(backIn, clientOut); close(client, back) }
            copy(input, back.getOutputStream()); close(client, back)
        } catch (_: Exception) { runCatching { client.close() } }
    }

    private fun copy(from: InputStream, to: OutputStream) = runCatching {
        val buf = ByteArray(16384)
        while (true) { val n = from.read(buf); if (n < 0) break; to.write(buf, 0, n); to.flush() }
    }

    private fun close(vararg sockets: Socket) = sockets.forEach { runCatching { it.close() } }
}
