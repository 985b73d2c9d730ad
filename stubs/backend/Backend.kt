// Stand-in backend for tests: one HTTP server on 127.0.0.1 answering every backend the app calls (SFM content, user and
// recommendation APIs, BOSS, force update, my-IP and surveys, survey files, remote strings, MAM, custom ad params,
// loyalty, S6BO, article, sticker, the Widevine licence proxy (wvproxy), the live player's chat on /socket.io/ (ChatPeer)), routed by path, from the small data set in stubs/backend/data ("{base}" in the
// data stands for this server's own http://127.0.0.1:port).
// Start command (after test-compile with -Dbuild.tests="stubs/backend"):
//   java -cp <build.dir>/test-classes:<build.dir>/classes:<test classpath> stubs.backend.BackendKt [port]   (default 8980)
// Tests: val backend = Backend(); val port = backend.start(); System.setProperty("backend.url", "http://127.0.0.1:$port")
// A host the app calls with https:// (the ad-segment host, Remote Config nt_domain): backend.startTls() answers over TLS on a second port,
// and on the one port too (Front hands it a TLS connection).
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One request: path groups from the route, query (repeated and `name[]` keys merged), JSON body, user token. */
class Req(val ex: HttpExchange, val path: String, val groups: List<String>) {
    private val query: Map<String, List<String>> = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
        .map { it.split("=", limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") } }
        .groupBy({ it[0].removeSuffix("[]") }, { it.getOrElse(1) { "" } })
    val body: JsonObject = runCatching { JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject }.getOrElse { JsonObject() }
    fun q(n: String) = query[n]?.firstOrNull()
    fun qs(n: String) = (query[n] ?: emptyList()).flatMap { it.split(",") }.filter { it.isNotBlank() }
    fun int(n: String, d: Int) = q(n)?.toIntOrNull() ?: d
    /** A parameter from the query or the JSON body (the ktor layer sends some BOSS fields as query parameters). */
    fun p(n: String): String? = q(n) ?: body.get(n)?.takeIf { it.isJsonPrimitive }?.asString
    val token: String? = ex.requestHeaders.getFirst("Tvb-Boss-User-Token")?.takeIf { it.isNotBlank() }
        ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotBlank() }
}

/** A reply with a status other than 200, or a body that is not JSON. */
class Out(val status: Int, val body: Any?, val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

class Backend(private val dataDir: File = findDataDir()) {
    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private fun load(name: String) = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject
    private val misc = load("misc.json")
    private var base = ""
    private val cat = Catalogue(load("catalogue.json"), load("pages.json"), misc) { base }
    /** A second account, a set-top-box customer with kids profiles (its own pairing code); its requests get its own routes. */
    private val pairing = PairingCodes()
    val stb = Accounts(load("account-stb.json"), misc, null, pairing) { base }
    val acc = Accounts(load("account.json"), misc, stb, pairing) { base }
    private val favourites = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val history = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val images = ConcurrentHashMap<String, ByteArray>()
    /** The player heartbeat: the account's streams (device uuid -> last beat, ms, oldest start first) and the devices a newer stream kicked out. */
    private val streamBeats = LinkedHashMap<String, Long>()
    private val kickedOut = HashSet<String>()
    private val streamLimit = load("account.json").getAsJsonObject("customer").int("concurrent_count_for_non_stb") ?: 1
    private var server: HttpServer? = null
    /** The one port the app reaches: the like-sum-share chat's websocket, and the HTTP server above behind it. */
    private var front: Front? = null
    private val chat = ChatPeer(load("chat.json"), acc::profileOf) { base }
    private var tls: HttpServer? = null
    /** The MAM tracking pushes received (their JSON bodies), oldest first. */
    val mamPushes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** Starts on 127.0.0.1 ([port] 0 = a free port) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        s.createContext("/") { ex -> handle(ex) }
        s.start(); server = s
        val f = Front(port, s.address.port, chat); front = f
        base = "http://127.0.0.1:${f.port}"
        return f.port
    }
    fun stop() { front?.stop(); front = null; server?.stop(0); server = null; tls?.stop(0); tls = null }

    /** Also answers over TLS (for hosts the app calls with https://) on 127.0.0.1 ([port] 0 = a free port) and returns the port. The
     *  self-signed certificate for 127.0.0.1 is made now by the JDK's keytool into a temporary key store (PKCS12, password [PASS]); this JVM
     *  trusts it from now on (javax.net.ssl.trustStore=<key store>, javax.net.ssl.trustStorePassword=<PASS>). */
    fun startTls(port: Int = 0): Int {
        val ks = File(Files.createTempDirectory("stand-in-tls").toFile().apply { deleteOnExit() }, "backend.p12").apply { deleteOnExit() }
        val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-noprompt", "-keystore", ks.path,
            "-storepass", PASS, "-alias", "backend", "-keyalg", "EC", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1")
            .redirectErrorStream(true).start()
        check(keytool.waitFor() == 0) { "keytool: " + keytool.inputStream.reader().readText() }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(KeyStore.getInstance(ks, PASS.toCharArray()), PASS.toCharArray()) }
        val s = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // the JVM's preferred TLS provider (under Robolectric, Conscrypt: the JDK's own TLS engine fails to start beside it)
        s.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-backend-tls").apply { isDaemon = true } }
        s.createContext("/") { ex -> handle(ex) }
        s.start(); tls = s; front?.tls = s.address.port
        System.setProperty("javax.net.ssl.trustStore", ks.path); System.setProperty("javax.net.ssl.trustStorePassword", PASS)
        return s.address.port
    }

    /** The test account's first user token for a profile: what a pairing code's sign-in answers, and the key its data is kept under (each
     *  profile pairing, activation/pair, hands out another token, test-user-<id>-<n>, that stands for it too). */
    fun userTokenFor(profileId: Int = 1) = acc.tokenOf(profileId)

    // ---- the routing table: method ("*" = any), path pattern (no leading slash), handler ----
    private val routes = routes(acc)
    private val stbRoutes = routes(stb)
    private fun routes(acc: Accounts): List<Triple<String, Regex, (Req) -> Any?>> = listOf(
        // SFM recommendation
        r("GET", "v1/recommendation-mpm-homepage") { mapOf("rows" to cat.homeRows(pc(it)).map { row -> row + ("ref" to flatRef(row)) }) },
        r("GET", "v2/recommendation-mpm-homepage") { mapOf("rows" to cat.homeRows(pc(it)), "seo_desc_tc" to "首頁", "seo_desc_en" to "Home",
            "zoneimage_tc" to null, "zoneimage_en" to null, "modified_at" to Catalogue.FROM, "ad_target_path" to "/home") },
        r("GET", "v1/recommendation-mpm-personalised-row") { mapOf("ref" to "recom_personalised", "items" to cat.listRefs("personalised", pc(it)).take(it.int("limit", 20))) },
        r("GET", "v1/recommendation-mpm-universal-row") { r -> r.qs("row_id").mapNotNull { cat.universal(it, pc(r)) } },
        r("GET", "v1/recommendation-mpm-free-preview-row") { mapOf("ref" to "recom_free_preview", "items" to cat.listRefs("free_preview", pc(it)).take(it.int("limit", 20))) },
        r("GET", "v1/recommendation-mpm-editorial-pick-row") { mapOf("items" to emptyList<Any>()) },
        r("GET", "v[12]/page") { r -> cat.page(r.q("page_id"), r.q("category_id")?.toIntOrNull(), pc(r))?.let { page ->
            if (r.path.startsWith("v1")) page + ("rows" to (page["rows"] as List<*>).map { row -> (row as Map<String, Any?>) + ("ref" to flatRef(row)) }) else page
        } ?: notFound() },
        // SFM content
        r("GET", "v([12])/category/list") { mapOf("categories" to cat.categories(it.groups[0] == "2"), "id" to "categories") },
        r("GET", "v1/subcat-filter/list") { mapOf("filters" to cat.subcatFilters(it.qs("tags"))) },
        r("GET", "v1/row(?:/([^/]+))?") { r -> cat.dataRow(r.q("row_id") ?: r.q("id") ?: r.groups[0], pc(r))?.let { listOf(it) } ?: notFound() },
        r("GET", "v1/channel/list") { r -> mapOf("channels" to cat.channels.filter { pc(r) != "kids" || it.bool("kids") }.map { cat.channelObj(it) }) },
        r("GET", "v1/epg") { r -> val code = r.q("network_code")
            cat.epg(cat.channels.filter { code == null || code == "ALL" || it.str("network_code") == code }, r.q("from") ?: today(), r.q("to") ?: r.q("from") ?: today()) },
        r("GET", "v1/profile/icon/list") { r -> page(cat.iconSeries(r.q("profile_class")), r).let { (items, more) -> mapOf("items" to items, "has_more" to more) } },
        r("GET", "v1/profile/icon/id") { r -> r.q("id")?.takeIf { cat.iconExists(it) }?.let { cat.icon(it) } ?: notFound() },
        r("GET", "v1/profile/preference/list") { mapOf("tags" to cat.preferenceTags(), "profile_class" to listOf(it.q("profile_class") ?: "general")) },
        // details answer every profile: they carry the programme's profile classes, by which the app blocks a kids profile
        r("GET", "v1/programme/details") { r -> (cat.programme(r.q("programme_id")?.toIntOrNull()) ?: cat.programmeByPath(r.q("path")))
            ?.let { cat.detail(it) } ?: notFound() },
        r("GET", "v1/programme/(list|onshelf/list|latest-asian/list)") { r ->
            page(cat.byTags(r.qs("tags").map { it.toInt() }, r.q("free_episodes_only") == "true", pc(r)).map { cat.programmeItem(it) }, r)
                .let { (items, more) -> mapOf("items" to items, "has_more" to more) } },
        r("GET", "v1/programme/sitemap") { cat.programmes.map { p -> cat.programmeItem(p) + ("modified_at" to Catalogue.FROM) } },
        r("GET", "v1/programme/(recommendation|series)/list") { r -> val p = cat.programme(r.q("programme_id")?.toIntOrNull()) ?: return@r notFound()
            val others = cat.programmes.filter { it != p && cat.visible(it, pc(r)) }.sortedByDescending { cat.tagIds(it).intersect(cat.tagIds(p).toSet()).size }
            if (r.groups[0] == "series") page(others.filter { cat.tagIds(it)[0] == cat.tagIds(p)[0] }.map { cat.recomItem(it) }, r).let { (items, more) -> mapOf("items" to items, "has_more" to more) }
            else mapOf("items" to others.map { cat.recomItem(it) }, "model_name" to "stand-in", "tracking_id" to "track-${p.int("programme_id")}",
                "recom_item_list" to others.map { it.int("programme_id") }) },
        r("GET", "v1/programme/labelling") { mapOf("programmeLabels" to cat.programmes.filter { cat.subTag(it) != null && it.int("free_episodes")!! > 0 || it.has("limited_platform") }.map { p ->
            mapOf("programme_id" to p.int("programme_id"), "episode_id" to cat.episodes(p).filter { e -> e["free_start_time"] != null }.map { e -> e["episode_id"] },
                "preview_all_episodes" to false, "is_early_gold" to false, "limited_platform" to (p.getAsJsonArray("limited_platform")?.map { it.asString } ?: emptyList<String>()), "early_release" to emptyList<String>()) }) },
        r("GET", "v([12])/episode/id") { r -> val (p, e) = cat.episode(r.q("episode_id")?.toIntOrNull()) ?: return@r notFound()
            if (r.groups[0] == "1") e + ("programme_id" to p.int("programme_id")) else {
                val all = cat.episodes(p); val i = all.indexOf(e)
                mapOf("programme_id" to p.int("programme_id"), "prevEpisode" to all.getOrNull(i - 1), "currEpisode" to e, "nextEpisode" to all.getOrNull(i + 1)) } },
        r("GET", "v1/episode/list") { r -> val p = cat.programme(r.q("programme_id")?.toIntOrNull()) ?: return@r notFound()
            val eps = cat.episodes(p).filter { (it["episode_no"] as Int) in r.int("start_episode_no", 1)..r.int("end_episode_no", Int.MAX_VALUE) }
            mapOf("items" to if (r.q("sort_desc") == "true") eps.reversed() else eps) },
        r("GET", "v1/search/programmes") { r -> val found = cat.search(r.q("keyword") ?: "", pc(r))
            mapOf("programmes" to page(found.map { (p, field) -> cat.programmeItem(p) + mapOf("short_desc_tc" to p.str("short_desc_tc"),
                "short_desc_en" to p.str("short_desc_en"), "match_field" to field, "match_fields" to listOf(field)) }, r).first, "total" to found.size) },
        r("GET", "v1/search/artists") { r -> val found = cat.artists(r.q("keyword") ?: "")
            mapOf("artists" to page(found.map { a -> mapOf("ref_id" to a.hashCode().and(0xffff), "ref_type" to "artist", "name_tc" to a, "name_en" to a) }, r).first, "total" to found.size) },
        r("GET", "v1/search/clips") { r -> val kw = r.q("keyword") ?: ""
            val found = cat.programmes.filter { cat.visible(it, pc(r)) }.flatMap { p -> cat.clips(p).map { p to it } }
                .filter { (p, c) -> listOf(c.str("name_tc"), c.str("name_en"), p.str("name_tc"), p.str("name_en")).any { it!!.contains(kw, true) } }
            mapOf("clips" to page(found.map { (_, c) -> mapOf("clip_id" to c.int("clip_id"), "video_id" to c.int("clip_id")!! * 10, "name_tc" to c.str("name_tc"),
                "name_en" to c.str("name_en"), "image" to cat.img("c${c.int("clip_id")}")) }, r).first, "total" to found.size) },
        r("GET", "v2/search/autocomplete") { mapOf("suggestions" to cat.suggestions(it.q("keyword") ?: "", pc(it))) },
        r("GET", "v1/search/hot") { mapOf("keywords" to cat.hotWords()) },
        r("GET", "v1/horserace/details") { horse().deepCopy().apply { remove("races"); remove("horses"); addProperty("match_day", raceTime()) } },
        r("GET", "v1/horserace/history/coming-race") { mapOf("background" to horse().str("background"),
            "races" to horse().getAsJsonArray("races").map { d -> d.asJsonObject.deepCopy().apply { addProperty("race_date", raceTime()) } }) },
        r("GET", "v1/horserace/history/details") { r -> horse().getAsJsonObject("horses").getAsJsonObject(r.q("horse_id") ?: "")?.let { h ->
            mapOf("horse_id" to r.q("horse_id"), "horse_name" to h.str("horse_name"), "history" to h.getAsJsonArray("history")) } ?: notFound() },
        r("GET", "v1/clip/details") { r -> cat.clip(r.q("clip_id")?.toIntOrNull())?.let { (p, c) -> cat.clipDetail(p, c) } ?: notFound() },
        r("GET", "v1/clip/list") { r -> val tags = r.qs("tags").map { it.toInt() }
            val found = cat.byTags(tags, false, pc(r)).flatMap { p -> cat.clips(p).map { c -> cat.clipDetail(p, c) } }
            mapOf("clips" to page(found, r).first, "total" to found.size) },
        r("GET", "v1/trafficlog") { mapOf("target" to emptyList<Any>(), "general" to emptyList<Any>()) },
        r("GET", "v1/asset/whatsapp/sticker") { misc.getAsJsonArray("stickers") },
        r("POST", "v1/emarsys") { mapOf("content" to emptyList<Any>()) },
        // SFM user: history, favourites, checkout (favourites and history are kept per profile, under its first user token)
        r("GET", "v1/history/list") { r -> user(r) { t -> val tags = r.qs("tags").map { it.toInt() }
            pageOut(latest(history, t).filter { h -> tags.isEmpty() || cat.programme(h.int("ref"))?.let { cat.tagIds(it).containsAll(tags) } == true }
                .map { h -> listItem(h) + mapOf("last_seen_episode_id" to h.int("episode_id"), "last_seen_episode_playback_time" to h.int("playback_time"),
                    "last_seen_episode_video_duration" to h.int("video_duration")) }, r) } },
        r("GET", "v1/history/episodes/list") { r -> user(r) { t ->
            mapOf("items" to store(history, t).filter { it.str("ref") == r.q("programme_id") }.sortedByDescending { it.get("at").asLong }.map { mapOf("episode_id" to it.int("episode_id"),
                "playback_time" to it.int("playback_time"), "video_duration" to it.int("video_duration")) }, "ad_path" to "", "profile_class" to listOf(pc(r))) } },
        r("GET", "v1/history/last-seen") { r -> user(r) { t -> latest(history, t).firstOrNull()?.let { h -> listItem(h) + mapOf("episode_id" to h.int("episode_id"),
            "playback_time" to h.int("playback_time"), "display_message_tc" to "繼續觀看", "display_message_en" to "Continue watching") } ?: emptyMap<String, Any>() } },
        r("POST", "v1/history") { r -> user(r) { t -> val list = store(history, t)
            synchronized(list) { list.removeIf { it.str("ref") == r.p("ref") && it.str("episode_id") == r.p("episode_id") }; list += stamped(r.body) }; done() } },
        r("DELETE", "v1/history") { r -> user(r) { t -> remove(history, t, r.q("type"), r.q("ref")); done() } },
        r("POST", "v1/history/bulk-delete") { r -> user(r) { t -> r.body.getAsJsonArray("histories")?.forEach { h ->
            remove(history, t, h.asJsonObject.str("type"), h.asJsonObject.str("ref")) }; done() } },
        r("GET", "v1/favourite") { r -> user(r) { t -> mapOf("is_favourite" to store(favourites, t).any { it.str("type") == r.q("type") && it.str("ref") == r.q("ref") },
            "ad_path" to "", "profile_class" to listOf(pc(r))) } },
        r("GET", "v1/favourite/list") { r -> user(r) { t -> pageOut(latest(favourites, t).filter { r.q("type") == null || it.str("type") == r.q("type") }.map { listItem(it) }, r) } },
        r("POST", "v1/favourite") { r -> user(r) { t -> val list = store(favourites, t)
            synchronized(list) { if (list.none { it.str("type") == r.p("type") && it.str("ref") == r.p("ref") }) list += stamped(r.body) }; done() } },
        r("DELETE", "v1/favourite") { r -> user(r) { t -> remove(favourites, t, r.q("type"), r.q("ref")); done() } },
        r("POST", "v1/favourite/bulk-delete") { r -> user(r) { t -> r.body.getAsJsonArray("favourites")?.forEach { f ->
            remove(favourites, t, f.asJsonObject.str("type"), f.asJsonObject.str("ref")) }; done() } },
        r("POST", "v1/profile/migrate") { r -> user(r) { done() } },
        r("GET", "v1/channel/checkout") { r -> val c = cat.channel(r.q("network_code")) ?: return@r notFound()
            if (!acc.entitled(r.token, c.str("subscription_tag")) && !c.bool("channel_preview")) notPaid() else mapOf("profiles" to streams(c.str("network_code")!!), "drm" to "none", "protocol" to "hls",
                "timeshift" to 0, "is_dtt" to false, "is_4k" to c.bool("is_4k"), "is_hdr" to false, "call_ad" to false, "has_flash_sync_u_wall" to false,
                "disclaimer_image" to null, "content_id" to c.str("network_code"), "subtitles" to emptyList<Any>(), "video_stage" to "live", "duration" to null,
                "sponsored_ad_breakpoints" to emptyList<Any>(), "eventpoints" to null, "download_expiry_time" to null, "channel_preview" to c.bool("channel_preview")) },
        r("GET", "v1/video/(checkout|download)") { r -> videoCheckout(r) },
        // the Widevine licence proxy: the device id server, and the licence (for the content the checkout lets the user's token play, to that device)
        r("POST", "wvproxy/dvserial_m") { r -> r.body.str("device")?.let { Out(200, mapOf("device_id" to deviceId(it)), headers = mapOf("X-Auth-Device-ID" to deviceId(it))) }
            ?: Out(400, mapOf("error" to "no device")) },
        r("POST", "wvproxy/mlicense") { r -> val token = r.ex.requestHeaders.getFirst("X-User-Token"); val id = r.ex.requestHeaders.getFirst("X-Auth-Device-ID")
            val v = video(r.q("contentid")?.removePrefix("v")?.toIntOrNull())
            if (acc.profileOf(token) == null || id == null || id != r.body.str("device")?.let { deviceId(it) } || v == null || !mayPlay(token, v.first, v.second))
                Out(403, mapOf("error" to "licence refused", "content_id" to r.q("contentid")))
            else mapOf("license" to "keys:${r.q("contentid")}:$id", "content_id" to r.q("contentid"), "device_id" to id, "pssh" to r.body.str("pssh")) },
        r("POST", "v1/drm/playback") { Out(403, mapOf("result" to "fail", "resultcode" to "NO_LICENCE")) },
        r("GET", "v1/geoip") { mapOf("country_code" to "HK", "region" to 1, "is_europe" to false) },  // region 1: Hong Kong (the app's local area)
        // BOSS: sign-in and account
        r("POST", "frontend/devices/tvbid_pairing_code/generate", acc::generatePairingCode),
        r("POST", "frontend/devices/tvbid_pairing_code/check_pairing_code_paired", acc::checkPairingCodePaired),
        r("POST", "frontend/devices/pairing_code/(claim|confirm)", acc::confirmPairingCode),
        // not the real backend's: the code the TV last got, which its QR shows (the host's phone reads it here, it scans no QR)
        r("GET", "stand-in/pairing_code") { mapOf("code" to pairing.last) },
        r("POST", "frontend/activation/check/v4", acc::check),
        r("POST", "frontend/activation/pair/v4", acc::pair),
        r("POST", "frontend/customer/validate_pin", acc::validatePin),
        r("POST", "frontend/customer/change_pin", acc::changePin),
        r("POST", "frontend/customer/change_email_password", acc::changePassword),
        r("POST", "frontend/customer/skip_password_update", acc::signedInOk),
        r("POST", "frontend/temporary_token_mappings/temporary_token", acc::temporaryToken),
        r("POST", "frontend/temporary_token_mappings/user_token", acc::userToken),
        r("POST", "frontend/temporary_token_mappings/update_status", acc::updateTokenStatus),
        r("GET", "frontend/customer/profile", acc::customerProfile),
        r("POST", "frontend/member_zone/update", acc::updateCustomer),
        r("GET", "frontend/customer/profiles", acc::profiles),
        r("POST", "frontend/customer/profiles", acc::createProfile),
        r("GET", "frontend/customer/profiles/parental_control", acc::parentalControl),
        r("POST", "frontend/customer/profiles/update_parental_control", acc::updateParentalControl),
        r("GET", "frontend/customer/profiles/valid_mobile", acc::validMobile),
        r("GET", "frontend/customer/profiles/([0-9]+)", acc::profile),
        r("PUT", "frontend/customer/profiles/([0-9]+)", acc::updateProfile),
        r("POST", "frontend/forget_password/check_status", acc::forgetStatus),
        r("POST", "frontend/forget_password/masked_mobile_number_v2", acc::maskedMobile),
        r("POST", "frontend/forget_password/regenerate_password(_by_email)?", acc::regenerate),
        r("POST", "frontend/otc/generate", acc::generateOtc),
        r("POST", "frontend/otc/check_status", acc::otcStatus),
        r("POST", "frontend/otc/void", acc::voidOtc),
        // not the real backend's: the last SMS either account's mobile got (the host's phone reads it), and the link in it that confirms its code
        r("GET", "stand-in/sms") { mapOf("text" to listOfNotNull(this.acc.lastSms, stb.lastSms).maxByOrNull { it.first }?.second) },
        r("POST", "stand-in/otc/verify", acc::verifyOtc),
        r("POST", "frontend/customer/(update_drm_id|update_a20_device_id)", acc::accessToken),
        r("POST", "frontend/customer/trade_desk_token") { mapOf("token" to "ttd-stand-in") },
        r("GET", "frontend/customer/get_stb_list") { mapOf("set_top_boxes" to emptyList<Any>()) },
        // BOSS: billing (always unpaid)
        r("GET", "frontend/customer/subscriptions", acc::subscriptions),
        r("GET", "frontend/customer/premium_tvod_subscriptions") { mapOf("premium_tvod_subscriptions" to emptyList<Any>()) },
        r("POST", "frontend/purchasable_items/by_customer/v2", acc::purchasableItems),
        r("POST", "frontend/purchasable_items/available_upsell_types") { r -> mapOf("upsell_types" to misc.getAsJsonArray("upsell_types")
            .filter { u -> r.p("upsell_type").isNullOrEmpty() || u.asJsonObject.str("upsell_type") == r.p("upsell_type") }) },
        r("POST", "frontend/customer/purchase", acc::refusePurchase),
        r("POST", "frontend/activation/(offer_group_retain|check_pin_card_with_account)", acc::refusePurchase),
        r("POST", "frontend/customer/purchase_url", acc::purchaseUrl),
        r("POST", "frontend/pay_dollar/payment_gateway_ap_sms", acc::paymentSms),
        r("GET", "frontend/activation/campaigns") { mapOf("campaigns" to misc.getAsJsonArray("campaigns")) },
        r("POST", "frontend/customer/login_upsell") { mapOf("campaigns" to emptyList<Any>()) },
        r("GET", "frontend/activation/register_promotion") { mapOf("register_promotion" to misc.getAsJsonObject("register_promotion")) },
        r("GET", "frontend/customer/mgm_program") { mapOf("mgm_programs" to listOf(misc.getAsJsonObject("mgm_program"))) },
        r("POST", "frontend/customer/mgm_promotion_url", acc.mgmUrl("mgm_promotion_url")),
        r("POST", "frontend/customer/mgm_redeem_offer_url", acc.mgmUrl("mgm_redeem_offer_url")),
        r("POST", "frontend/customer/redeem_url", acc.mgmUrl("redeem_url")),
        r("POST", "frontend/customer/loyalty_program_url", acc::loyaltyUrl),
        r("GET", "frontend/customer/statements", acc::statements),
        r("POST", "frontend/customer/statement_details", acc::statementDetail),
        // small backends
        r("GET", "platform/version.php") { misc.getAsJsonObject("force_update") },
        r("GET", "myip") { mapOf("ip" to it.ex.remoteAddress.address.hostAddress) },
        r("GET", "surveys/frontend/surveys") { mapOf("surveys" to misc.getAsJsonObject("surveys").getAsJsonArray("active")) },
        r("GET", "files/(.+)") { r -> misc.getAsJsonObject("surveys").getAsJsonObject("files").get(r.groups[0]) ?: notFound() },
        r("GET", "strings/([^/]+)/([^/]+)") { misc.getAsJsonObject("strings") },
        r("GET", "api/v1/talker/([^/]+)") { mapOf("code" to 0, "data" to misc.getAsJsonArray("mam_segments")) },
        r("POST", "api/v1/push") { mamPushes += it.body; mapOf("code" to 0, "message" to "ok") },
        r("GET", "load") { misc.getAsJsonObject("ad_params") },
        r("POST", "tc/account/lp/api/v1/tvb/point-activity/report") { r ->
            if (acc.profileOf(r.token) == null) mapOf("code" to 401, "message" to "Please sign in") else {
                if (r.p("event") == "check_in" && !acc.checkIn()) mapOf("code" to 409, "message" to "Already checked in today")
                else mapOf("code" to 0, "message" to "ok") } },
        r("GET", "api/bo-info") { mapOf("code" to 0, "message" to "ok", "data" to mapOf("badge_num" to 0)) },
        r("GET", "([^/]+)/([^/]+)/article") { misc.getAsJsonObject("article") },
        r("GET", "img/(.+)\\.png") { r -> Out(200, image(r.groups[0]), "image/png") },
        r("POST", "media/heartbeat") { r -> if (acc.profileOf(r.p("member_token")) == null) sfmError(401, "P_00000012", "Please sign in again")
            else mapOf("status" to heartbeat(r.p("uuid") ?: "", r.p("interval")?.toLongOrNull() ?: 300_000L)) },
        r("GET", "media/([^/]+)\\.m3u8") { r -> Out(200, master(r.groups[0]), HLS) },
        r("GET", "media/([^/]+)/index\\.m3u8") { r -> Out(200, playlist(cat.channel(r.groups[0]) != null, r.groups[0]), HLS) },
        r("GET", "media/[^/]+/(seg[0-9]+)\\.ts") { r -> File(dataDir, "media/${r.groups[0]}.ts").takeIf { it.isFile }?.let { Out(200, it.readBytes(), "video/mp2t") } ?: notFound() },
        r("GET", "media/[^/]+/sub_(chi|eng)\\.m3u8") { r -> Out(200, "#EXTM3U\n#EXT-X-TARGETDURATION:15\n#EXTINF:15.0,\nsub_${r.groups[0]}.vtt\n#EXT-X-ENDLIST\n", HLS) },
        r("GET", "media/[^/]+/sub_(chi|eng)\\.vtt") { r -> Out(200, "WEBVTT\n\n00:00:01.000 --> 00:00:14.000\n${if (r.groups[0] == "chi") "字幕" else "Subtitles"}\n", "text/vtt") },
    )

    private fun r(method: String, path: String, h: (Req) -> Any?) = Triple(method, Regex(path), h)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val out: Out = try {
            val (route, m) = routes.firstNotNullOfOrNull { rt -> rt.second.matchEntire(path)?.takeIf { rt.first == "*" || rt.first == ex.requestMethod }?.let { rt to it } }
                ?: (null to null)
            when (val res = route?.let { rt -> Req(ex, path, m!!.groupValues.drop(1)).let { q -> (if (stb.owns(q)) stbRoutes[routes.indexOf(rt)] else rt).third(q) } }) {
                null -> if (route == null) notFound() else Out(200, "{}")
                is Out -> res
                else -> Out(200, res)
            }
        } catch (e: Exception) {
            e.printStackTrace(); sfmError(500, "S_00000500", "Stand-in backend error: ${e.message}")
        }
        val bytes = when (val b = out.body) { is ByteArray -> b; is String -> if (out.type.startsWith("application/json") && !b.startsWith("{") && !b.startsWith("[")) gson.toJson(b).toByteArray() else b.toByteArray(); else -> gson.toJson(b).replace("{base}", base).toByteArray() }
        ex.responseHeaders.add("Content-Type", out.type); out.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(out.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- helpers ----
    private val HLS = "application/vnd.apple.mpegurl"
    /** Profile class: the query parameter, else the signed-in profile's class. */
    private fun pc(r: Req) = r.q("profile_class") ?: acc.profileClass(r.token)
    private fun <T> page(all: List<T>, r: Req): Pair<List<T>, Boolean> {
        val offset = r.int("offset", 0); val limit = r.int("limit", 20)
        return all.drop(offset).take(limit) to (offset + limit < all.size)
    }
    private fun pageOut(all: List<Any>, r: Req) = page(all, r).let { (items, more) -> mapOf("items" to items, "has_more" to more, "offset" to r.int("offset", 0), "total" to all.size) }
    private fun flatRef(row: Map<String, Any?>) = (row["ref"] as Map<*, *>).let { it["ref"] ?: it["document_id"] ?: it["programme_id"] }
    private fun today() = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
    /** Today's race time, as the horse-race service writes its dates (ISO, UTC). */
    private fun raceTime() = today() + "T11:15:00.000Z"
    private fun horse() = misc.getAsJsonObject("horse_race")
    private fun notFound() = sfmError(404, "S_00000404", "Not found")
    private fun notPaid() = sfmError(403, "S_00001014", "Please subscribe to watch this content")
    private fun done() = mapOf("message" to "success", "Message" to "success")
    private fun user(r: Req, block: (String) -> Any?): Any? = if (acc.profileOf(r.token) == null) sfmError(401, "P_00000012", "Please sign in again") else block(acc.keyOf(r.token))
    private fun store(m: ConcurrentHashMap<String, MutableList<JsonObject>>, t: String) = m.getOrPut(t) { java.util.Collections.synchronizedList(ArrayList()) }
    /** Newest first, one entry per (type, ref). */
    private fun latest(m: ConcurrentHashMap<String, MutableList<JsonObject>>, t: String) = synchronized(store(m, t)) { store(m, t).toList() }
        .sortedByDescending { it.get("at").asLong }.distinctBy { it.str("type") to it.str("ref") }
    private fun remove(m: ConcurrentHashMap<String, MutableList<JsonObject>>, t: String, type: String?, ref: String?) =
        store(m, t).let { synchronized(it) { it.removeIf { e -> e.str("type") == type && e.str("ref") == ref } } }
    private fun stamped(o: JsonObject) = o.deepCopy().apply { addProperty("at", System.nanoTime()) }
    private fun listItem(e: JsonObject): Map<String, Any?> {
        val p = cat.programme(e.int("ref"))
        return mapOf("type" to e.str("type"), "ref" to e.int("ref"), "name_tc" to p?.str("name_tc"), "name_en" to p?.str("name_en"), "path" to p?.str("path"),
            "is_onshelf" to (p != null), "image" to cat.img("p${e.int("ref")}"), "ad_path" to "", "library_id" to null, "profile_class" to listOf("general"),
            "programme_info_tc" to listOfNotNull(p?.str("name_tc")), "programme_info_en" to listOfNotNull(p?.str("name_en")))
    }
    /** The stand-in's media, a 15 s clip (H.264 and AAC) in three 5 s segments (data/media), behind a multivariant playlist that names its
     *  audio's language and, for a video, two subtitle languages (WebVTT). */
    private fun master(name: String) = (cat.channel(name) != null).let { live -> "#EXTM3U\n#EXT-X-VERSION:4\n" +
        "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"cantonese\",NAME=\"Cantonese\",DEFAULT=YES,AUTOSELECT=YES\n" +
        (if (live) "" else listOf("chi", "eng").joinToString("") { "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"sub\",LANGUAGE=\"$it\",NAME=\"$it\",AUTOSELECT=YES,URI=\"$name/sub_$it.m3u8\"\n" }) +
        "#EXT-X-STREAM-INF:BANDWIDTH=200000,RESOLUTION=160x90,CODECS=\"avc1.42c00a,mp4a.40.2\",AUDIO=\"aud\"${if (live) "" else ",SUBTITLES=\"sub\""}\n$name/index.m3u8\n" }
    /** A video's media playlist lists the segments once; a channel's plays them in a loop along the clock, the last ten minutes of it,
     *  which open with a 30 s ad break marked as a broadcaster marks it (SCTE-35 out and in), long past at the live edge. */
    private fun playlist(live: Boolean, name: String): String {
        val now = System.currentTimeMillis() / 5000
        val first = if (live) now - 120 else 0L
        val sb = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n#EXT-X-MEDIA-SEQUENCE:$first\n")
        // a video whose checkout names Widevine CENC: its clear segments under a Widevine key (the PSSH box names the content)
        if (!live && drm(name.removePrefix("v").toIntOrNull()).startsWith("cenc")) sb.append("#EXT-X-KEY:METHOD=SAMPLE-AES-CTR,KEYFORMAT=\"urn:uuid:$WIDEVINE\"," +
            "KEYFORMATVERSIONS=\"1\",URI=\"data:text/plain;base64,${pssh(name)}\"\n")
        if (live) sb.append("#EXT-X-DISCONTINUITY-SEQUENCE:${first / 3}\n#EXT-X-PROGRAM-DATE-TIME:${java.time.Instant.ofEpochMilli(first * 5000)}\n")
        for (n in first..(if (live) now else 2L)) sb.append(if (n > first && n % 3 == 0L) "#EXT-X-DISCONTINUITY\n" else "")
            .append(if (live && (n == first || n == first + 6)) adBreak(first, n == first) else "").append("#EXTINF:5.0,\nseg${n % 3}.ts\n")
        return if (live) sb.toString() else sb.append("#EXT-X-ENDLIST\n").toString()
    }
    private fun adBreak(first: Long, out: Boolean) = "#EXT-X-DATERANGE:ID=\"break-$first\",START-DATE=\"${java.time.Instant.ofEpochMilli(first * 5000)}\"," +
        if (out) "PLANNED-DURATION=30.0,SCTE35-OUT=$SCTE_OUT\n" else "DURATION=30.0,SCTE35-IN=$SCTE_IN\n"
    private fun streams(name: String) = listOf(mapOf("quality" to "auto", "streaming_path" to "$base/media/$name.m3u8"))
    /** A video id's programme and episode (null for a clip), or null. */
    private fun video(videoId: Int?): Pair<JsonObject, Map<String, Any?>?>? = videoId?.let { id ->
        cat.episode(id / 10)?.takeIf { it.second["video_id"] == id } ?: cat.clip(id / 10)?.let { it.first to null } }
    /** Episodes in their free window and clips of free programmes play; anything else needs the programme's paid tag. */
    private fun mayPlay(token: String?, p: JsonObject, ep: Map<String, Any?>?) =
        (if (ep != null) cat.isFreeEpisode(p, ep["episode_no"] as Int) else cat.subTag(p) == null) || acc.entitled(token, cat.subTag(p))
    /** An episode's DRM: its programme's "drm" in the catalogue, else none (clips and channels play clear). */
    private fun drm(videoId: Int?) = video(videoId)?.takeIf { it.second != null }?.first?.str("drm") ?: "none"
    /** The id the device id server gives a device: the first 16 hex digits of the SHA-256 of the device's own id. */
    private fun deviceId(device: String) = java.security.MessageDigest.getInstance("SHA-256").digest(device.toByteArray()).joinToString("") { "%02x".format(it) }.take(16)
    /** A Widevine PSSH box (version 0) whose data is a WidevinePsshData naming the content (field 4, content_id). */
    private fun pssh(contentId: String): String {
        val data = byteArrayOf(0x22, contentId.length.toByte()) + contentId.toByteArray()
        val uuid = java.util.UUID.fromString(WIDEVINE)
        return java.util.Base64.getEncoder().encodeToString(java.nio.ByteBuffer.allocate(32 + data.size).putInt(32 + data.size).put("pssh".toByteArray())
            .putInt(0).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).putInt(data.size).put(data).array())
    }
    private fun videoCheckout(r: Req): Any {
        val videoId = r.q("video_id")?.toIntOrNull() ?: return notFound()
        val (p, ep) = video(videoId) ?: return notFound()
        if (!mayPlay(r.token, p, ep)) return notPaid()
        if (r.path.endsWith("download") && !acc.entitled(r.token, "download")) return notPaid()
        return mapOf("profiles" to streams("v$videoId"), "drm" to drm(videoId), "protocol" to "hls", "timeshift" to 0, "is_dtt" to false, "has_flash_sync_u_wall" to false,
            "disclaimer_image" to null, "breakpoints" to emptyList<Any>(), "subtitles" to emptyList<Any>(),
            "duration" to MEDIA_SECONDS.toDouble(), "call_ad" to false, "content_id" to "v$videoId", "programme_id" to p.int("programme_id"),
            "episode_id" to ep?.get("episode_id"), "is_4k" to false, "sponsored_ad_breakpoints" to emptyList<Any>(), "video_stage" to "vod",
            "eventpoints" to mapOf("opening_start_at" to 0, "opening_end_at" to 3, "closing_start_at" to MEDIA_SECONDS - 5, "closing_end_at" to MEDIA_SECONDS),
            "download_expiry_time" to if (r.path.endsWith("download")) Accounts.EXPIRES else null)
    }
    /** A stream silent for two intervals has ended; a new device beyond the account's concurrent count kicks out the oldest stream. */
    private fun heartbeat(uuid: String, interval: Long): String = synchronized(streamBeats) {
        if (kickedOut.remove(uuid)) "KICK_OUT" else {
            val now = System.currentTimeMillis()
            streamBeats.entries.removeIf { now - it.value > 2 * interval }
            if (uuid !in streamBeats) while (streamBeats.size >= streamLimit) streamBeats.keys.first().let { streamBeats.remove(it); kickedOut += it }
            streamBeats[uuid] = now
            "SUCCESS"
        }
    }
    private fun image(name: String): ByteArray = images.getOrPut(name) {
        val img = BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 32, 18); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    companion object {
        init { System.setProperty("java.awt.headless", "true") }
        const val PASS = "stand-in"
        const val WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
        /** The length of the stand-in's media (data/media), which every checkout hands out: its duration and intro/outro points fit it. */
        const val MEDIA_SECONDS = 15
        /** A splice out of 30 s and its return (SCTE-35 splice_insert), as the live playlist's ad break carries them. */
        const val SCTE_OUT = "0xFC302500000000000000FFF01405000010017FEFFE000DBBA0FE002932E003E90300000056517518"
        const val SCTE_IN = "0xFC302000000000000000FFF00F05000010017F4FFE0036EE8003E90300000010D9934A"
        /** SFM error shape; the checkout fields let the ktor layer read the same body. */
        fun sfmError(status: Int, code: String, msg: String) = Out(status, mapOf("code" to code, "error_code" to code, "error_message" to msg,
            "messages" to mapOf("debug" to msg, "display" to listOf("en", "tc", "sc").map { mapOf("language" to it, "message" to msg) })))
        /** The data folder: system property backend.data, else stubs/backend/data under the working directory or a parent. */
        fun findDataDir(): File = System.getProperty("backend.data")?.let { File(it) }
            ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/backend/data") }.firstOrNull { it.isDirectory }
            ?: error("stubs/backend/data not found; set -Dbackend.data")
    }
}

fun main(args: Array<String>) {
    val port = Backend().start(args.firstOrNull()?.toInt() ?: 8980)
    println("Stand-in backend at http://127.0.0.1:$port")
    Thread.currentThread().join()
}
