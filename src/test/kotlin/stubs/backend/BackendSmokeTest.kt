package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-in backend over plain HTTP: search, a favourite added then listed, a refused pairing code. */
class BackendSmokeTest {
    private val backend = Backend()
    private var url = ""
    private val http = HttpClient.newHttpClient()

    @Before fun start() { url = "http://127.0.0.1:${backend.start()}" }
    @After fun stop() = backend.stop()

    private fun call(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): Pair<Int, JsonObject> {
        val req = HttpRequest.newBuilder(URI("$url/$path")).method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json").apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        val res = http.send(req, HttpResponse.BodyHandlers.ofString())
        return res.statusCode() to JsonParser.parseString(res.body()).asJsonObject
    }

    @Test fun searchFavouriteAndRefusedPairing() {
        val (status, found) = call("GET", "v1/search/programmes?platform=android_tv&keyword=harbour&limit=20&offset=0&profile_class=general")
        assertEquals(200, status)
        assertEquals(101, found.getAsJsonArray("programmes")[0].asJsonObject["programme_id"].asInt)

        // the test account signs in with its pairing code, then keeps a favourite under its token
        val customer = call("POST", "frontend/devices/tvbid_pairing_code/check_pairing_code_paired", """{"code":"246810"}""").second.getAsJsonObject("customer")
        val auth = mapOf("Authorization" to "Bearer ${customer["token"].asString}")
        call("POST", "v1/favourite?platform=android_tv", """{"type":"programme","ref":102}""", auth)
        val list = call("GET", "v1/favourite/list?platform=android_tv&type=programme&offset=0&limit=20&profile_class=general", headers = auth).second
        assertEquals(102, list.getAsJsonArray("items")[0].asJsonObject["ref"].asInt)
        assertEquals(0, call("GET", "v1/favourite/list?platform=android_tv&type=programme", headers = mapOf("Authorization" to "Bearer ${backend.userTokenFor(2)}"))
            .second.getAsJsonArray("items").size())

        val (refusedStatus, refused) = call("POST", "frontend/devices/tvbid_pairing_code/check_pairing_code_paired", """{"code":"000000"}""")
        assertEquals(200, refusedStatus)
        assertTrue(refused.getAsJsonObject("errors")["code"].asString.isNotEmpty())
        assertTrue(!refused.has("customer"))
    }
}
