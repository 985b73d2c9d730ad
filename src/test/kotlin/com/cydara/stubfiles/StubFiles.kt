package com.cydara.stubfiles

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/** Serves stubs/ads/<name> at http://127.0.0.1:<free port>/ads/<name>; "{base}" in a file becomes the server's base URL. */
class StubFiles : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/ads/") { ex ->
            val file = File("stubs/ads", ex.requestURI.path.removePrefix("/ads/"))
            val body = when {
                !file.isFile -> null
                file.name.endsWith(".json") || file.name.endsWith(".m3u8") -> file.readText().replace("{base}", base).toByteArray()
                else -> file.readBytes()
            }
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** Waits for [done], running the main looper's due tasks meanwhile (callbacks may come from other threads). */
fun awaitOnMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
