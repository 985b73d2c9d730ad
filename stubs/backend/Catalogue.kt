// Stand-in backend for tests (content part): builds the SFM content/recommendation answers from stubs/backend/data.
// Start command: see Backend.kt (java -cp <test classpath> stubs.backend.BackendKt [port], default 8980).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class Catalogue(private val cat: JsonObject, private val pages: JsonObject, private val misc: JsonObject, private val base: () -> String) {
    val programmes: List<JsonObject> = cat.getAsJsonArray("programmes").map { it.asJsonObject }
    val channels: List<JsonObject> = cat.getAsJsonArray("channels").map { it.asJsonObject }
    private val tags = cat.getAsJsonObject("tags")
    private val day = SimpleDateFormat("yyyy-MM-dd")
    private val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val startOfToday: Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    // ---- lookups and small builders ----
    fun programme(id: Int?) = programmes.firstOrNull { it.int("programme_id") == id }
    fun programmeByPath(path: String?) = programmes.firstOrNull { it.str("path") == path }
    fun channel(code: String?) = channels.firstOrNull { it.str("network_code") == code }
    fun subTag(p: JsonObject): String? = p.str("subscription_tag")
    fun visible(p: JsonObject, profileClass: String?) = profileClass != "kids" || p.bool("kids")
    fun tagIds(p: JsonObject) = p.getAsJsonArray("tags").map { it.asInt }
    fun img(name: String) = mapOf("portrait_small" to url(name), "portrait_medium" to url(name), "portrait_large" to url(name),
        "landscape_small" to url(name), "landscape_medium" to url(name), "landscape_large" to url(name))
    fun url(name: String) = "${base()}/img/$name.png"
    private fun sizes(name: String) = mapOf("small" to url(name), "medium" to url(name), "large" to url(name))
    private fun tagObj(id: Int): JsonElement = tags.get(id.toString())
    private fun subTagObj(name: String) = mapOf("tag_id" to 9000 + name.length, "name_en" to name, "name_tc" to name, "type" to "subscription_tag")
    fun tagObjs(p: JsonObject): List<Any> = tagIds(p).map { tagObj(it) } + listOfNotNull(subTag(p)?.let { subTagObj(it) })
    private fun names(o: JsonObject) = mapOf("name_tc" to o.str("name_tc"), "name_en" to o.str("name_en"))
    private fun info(p: JsonObject, en: Boolean) = listOf(tags.getAsJsonObject(tagIds(p)[0].toString()).str(if (en) "name_en" else "name_tc")!!,
        if (en) "${p.int("episodes")} episodes" else "共${p.int("episodes")}集")

    fun programmeItem(p: JsonObject) = names(p) + mapOf("programme_id" to p.int("programme_id"), "path" to p.str("path"), "image" to img("p${p.int("programme_id")}"))
    fun recomItem(p: JsonObject) = programmeItem(p) + mapOf("long_desc_tc" to p.str("short_desc_tc"), "long_desc_en" to p.str("short_desc_en"))

    fun episodes(p: JsonObject): List<Map<String, Any?>> = (1..p.int("episodes")!!).map { n ->
        val id = p.int("programme_id")!! * 100 + n
        val free = n <= p.int("free_episodes")!!
        mapOf("episode_id" to id, "video_id" to id * 10, "episode_no" to n, "name_tc" to "第${n}集", "name_en" to "Episode $n",
            "desc_tc" to "${p.str("name_tc")} 第${n}集", "desc_en" to "${p.str("name_en")} episode $n", "allow_download" to false,
            "free_start_time" to if (free) FROM else null, "free_end_time" to if (free) UNTIL else null,
            "pay_start_time" to if (subTag(p) != null) FROM else null, "pay_end_time" to if (subTag(p) != null) UNTIL else null,
            "is_preview" to false, "image" to sizes("e$id"), "duration" to 2700.0, "early_release" to emptyList<Any>())
    }
    fun episode(id: Int?): Pair<JsonObject, Map<String, Any?>>? =
        programme(id?.div(100))?.let { p -> episodes(p).firstOrNull { it["episode_id"] == id }?.let { p to it } }
    fun clips(p: JsonObject) = p.getAsJsonArray("clips").map { it.asJsonObject }
    fun clip(id: Int?) = programmes.firstNotNullOfOrNull { p -> clips(p).firstOrNull { it.int("clip_id") == id }?.let { p to it } }
    fun isFreeEpisode(p: JsonObject, n: Int) = n <= p.int("free_episodes")!!

    fun detail(p: JsonObject): Map<String, Any?> {
        val n = p.int("episodes")!!
        return programmeItem(p) + mapOf("short_desc_tc" to p.str("short_desc_tc"), "short_desc_en" to p.str("short_desc_en"),
            "long_desc_tc" to p.str("short_desc_tc"), "long_desc_en" to p.str("short_desc_en"), "version_type" to p.str("version_type"),
            "parental_lock" to p.bool("adult"), "enabled" to true, "display_epi_title_only" to false, "num_of_episodes" to n,
            "latest_episode_no" to n, "tags" to tagObjs(p), "free_to_any" to p.bool("free_to_any"), "use_rules" to emptyList<Any>(),
            "artists" to p.getAsJsonArray("artists").mapIndexed { i, a -> mapOf("ref_id" to i + 1, "ref_type" to "artist", "name_tc" to a.asString, "name_en" to a.asString) },
            "directors_tc" to emptyList<String>(), "directors_en" to emptyList<String>(),
            "episode_groups" to listOf(mapOf("start_episode_no" to 1, "end_episode_no" to n, "group_name_tc" to "1-$n", "group_name_en" to "1-$n")),
            "show_offshelf" to false, "adunit" to "", "adtarget_genre" to emptyList<String>(), "adtarget_category" to emptyList<String>(),
            "adtarget_sub_category" to emptyList<String>(), "seo_desc_tc" to p.str("short_desc_tc"), "seo_desc_en" to p.str("short_desc_en"),
            "short_clips" to listOf(mapOf("type" to "trailer", "name_tc" to "短片", "name_en" to "Clips", "videos_info" to clips(p).map { c ->
                names(c) + mapOf("video_id" to c.int("clip_id")!! * 10, "desc_tc" to c.str("name_tc"), "desc_en" to c.str("name_en"), "duration" to 120,
                    "available_at" to FROM, "expire_at" to UNTIL, "image" to img("c${c.int("clip_id")}")) })),
            "call_ad" to false, "recommend_other_title" to true, "gold_content" to (subTag(p) != null), "start_time" to FROM, "end_time" to UNTIL,
            "free_start_time" to if (p.int("free_episodes")!! > 0) FROM else null, "free_end_time" to if (p.int("free_episodes")!! > 0) UNTIL else null,
            "pay_start_time" to if (subTag(p) != null) FROM else null, "pay_end_time" to if (subTag(p) != null) UNTIL else null,
            "ad_custom_params" to mapOf("genre" to tags.getAsJsonObject(tagIds(p)[0].toString()).str("name_en")!!.lowercase()), "template" to p.str("template"), "profile_class" to if (p.bool("kids")) listOf("general", "kids") else listOf("general"), "modified_at" to FROM)
    }

    fun clipDetail(p: JsonObject, c: JsonObject) = names(c) + mapOf("clip_id" to c.int("clip_id"), "type" to "clip", "reference_id" to p.int("programme_id"),
        "programme_id" to p.int("programme_id"), "video_id" to c.int("clip_id")!! * 10, "image" to img("c${c.int("clip_id")}"), "tags" to tagObjs(p), "utm_tracking" to null,
        "infos" to listOf(mapOf("language" to "en", "title" to c.str("name_en"), "description" to p.str("name_en")),
            mapOf("language" to "tc", "title" to c.str("name_tc"), "description" to p.str("name_tc"))))

    // ---- channels and EPG (each day's schedule repeats the channel's slot list from 00:00) ----
    fun channelObj(c: JsonObject) = names(c) + mapOf("network_code" to c.str("network_code"), "network_code_for_ad" to c.str("network_code"),
        "channel_no" to c.int("channel_no"), "channel_display_no" to c.int("channel_no"), "timeshift" to 0, "show_num" to true, "is_default" to c.bool("is_default"),
        "path" to c.str("network_code")!!.lowercase(), "profile_class" to if (c.bool("kids")) listOf("general", "kids") else listOf("general"),
        "is_dtt" to false, "show_with_subscription" to c.bool("show_with_subscription"), "is_interactive" to false, "interactive_channels" to emptyList<Any>(),
        "is_4k" to c.bool("is_4k"), "is_hdr" to false, "portrait_poster" to url("ch_${c.str("network_code")}"), "landscape_poster" to url("ch_${c.str("network_code")}"),
        "tags" to listOf(subTagObj(c.str("subscription_tag") ?: "free")), "adunit" to "", "has_im" to c.bool("has_im"), "channel_preview" to c.bool("channel_preview"))

    /** Slots of one channel on the day starting at [dayStart]: (start millis, programme, minutes). */
    private fun slots(c: JsonObject, dayStart: Long): List<Triple<Long, JsonObject, Int>> {
        val plan = c.getAsJsonArray("epg").map { it.asJsonArray }
        val out = ArrayList<Triple<Long, JsonObject, Int>>()
        var t = dayStart; var i = 0
        while (t < dayStart + DAY) {
            val (pid, min) = plan[i++ % plan.size].let { it[0].asInt to it[1].asInt }
            out += Triple(t, programme(pid)!!, min); t += min * 60_000L
        }
        return out
    }
    fun nowOn(c: JsonObject): Triple<Long, JsonObject, Int> {
        val now = System.currentTimeMillis()
        val start = startOfToday + Math.floorDiv(now - startOfToday, DAY) * DAY
        return slots(c, start).last { it.first <= now }
    }
    fun epg(codes: List<JsonObject>, from: String, to: String): List<Any> = codes.map { c ->
        val first = day.parse(from).time; val last = day.parse(to).time
        val days = generateSequence(first) { it + DAY }.takeWhile { it <= last }.toList()
        mapOf("network_code" to c.str("network_code"), "item" to days.map { d ->
            mapOf("date" to day.format(Date(d)), "epg" to slots(c, d).mapIndexed { i, (t, p, _) ->
                mapOf("start_datetime" to stamp.format(Date(t)), "programme_title_tc" to p.str("name_tc"), "programme_title_en" to p.str("name_en"),
                    "episode_no" to ((i % p.int("episodes")!!) + 1).toString(), "episode_synopsis_tc" to p.str("short_desc_tc"),
                    "episode_synopsis_en" to p.str("short_desc_en"), "onair_codes" to "", "programme_id" to p.int("programme_id"), "programme_path" to p.str("path"))
            })
        })
    }

    // ---- home and page rows ----
    /** A flip from a data reference such as "programme:101", "episode:10201", "live:CHA", "page:drama". */
    fun flip(ref: String, profileClass: String?): Map<String, Any?>? {
        val (type, id) = ref.split(":", limit = 2)
        return when (type) {
            "programme" -> programme(id.toInt())?.takeIf { visible(it, profileClass) }?.let { p ->
                programmeItem(p) - "programme_id" + mapOf("type" to type, "ref" to p.int("programme_id"), "tags" to tagObjs(p),
                    "programme_info_tc" to info(p, false), "programme_info_en" to info(p, true), "is_live" to false) }
            "episode" -> episode(id.toInt())?.takeIf { visible(it.first, profileClass) }?.let { (p, e) ->
                mapOf("type" to type, "ref" to e["episode_id"], "name_tc" to "${p.str("name_tc")} ${e["name_tc"]}", "name_en" to "${p.str("name_en")} ${e["name_en"]}",
                    "image" to img("e${e["episode_id"]}"), "tags" to tagObjs(p), "path" to p.str("path"), "programme_info_tc" to info(p, false),
                    "programme_info_en" to info(p, true), "free_start_time" to e["free_start_time"], "free_end_time" to e["free_end_time"],
                    "pay_start_time" to e["pay_start_time"], "pay_end_time" to e["pay_end_time"], "is_preview" to false) }
            "clip" -> clip(id.toInt())?.takeIf { visible(it.first, profileClass) }?.let { (p, c) ->
                names(c) + mapOf("type" to type, "ref" to c.int("clip_id"), "image" to img("c$id"), "tags" to tagObjs(p), "clip_type" to "trailer",
                    "programme_info_tc" to listOf(p.str("name_tc")), "programme_info_en" to listOf(p.str("name_en"))) }
            "live", "vodlive" -> channel(id)?.takeIf { profileClass != "kids" || it.bool("kids") }?.let { c ->
                val (t, p, min) = nowOn(c)
                names(c) + mapOf("type" to type, "ref" to id, "image" to img("ch_$id"), "tags" to emptyList<Any>(), "path" to id.lowercase(), "is_live" to true,
                    "start_time" to stamp.format(Date(t)), "end_time" to stamp.format(Date(t + min * 60_000L)),
                    "programme_info_tc" to listOf(p.str("name_tc")), "programme_info_en" to listOf(p.str("name_en"))) }
            "page" -> pages.getAsJsonObject("pages").getAsJsonObject(id)?.takeIf { pg -> profileClass != "kids" || pg.getAsJsonArray("profile_class")?.any { it.asString == "kids" } == true }?.let { pg ->
                mapOf("type" to type, "ref" to id, "name_tc" to pg.str("title_tc"), "name_en" to pg.str("title_en"), "image" to img("page_$id"),
                    "programme_info_tc" to emptyList<String>(), "programme_info_en" to emptyList<String>()) }
            else -> mapOf("type" to type, "ref" to id, "name_tc" to id, "name_en" to id, "image" to img(id), "tags" to emptyList<Any>(),
                "programme_info_tc" to emptyList<String>(), "programme_info_en" to emptyList<String>())
        }
    }
    /** Row items: a string is one item with one flip, an array is one item with several flips. */
    fun items(refs: JsonArray?, profileClass: String?): List<Any> = (refs ?: JsonArray()).mapNotNull { e ->
        val flips = (if (e.isJsonArray) e.asJsonArray.map { it.asString } else listOf(e.asString)).mapNotNull { flip(it, profileClass) }
        if (flips.isEmpty()) null else mapOf("flips" to flips)
    }
    fun programmeFlips(list: List<JsonObject>, profileClass: String?) = list.mapNotNull { flip("programme:${it.int("programme_id")}", profileClass) }.map { mapOf("flips" to listOf(it)) }

    fun row(spec: JsonObject, rowId: String, profileClass: String?): Map<String, Any?> {
        val ref = spec.getAsJsonObject("ref") ?: JsonObject()
        val layout = spec.str("layout")
        return mapOf("row_id" to rowId, "type" to spec.str("type"), "title_tc" to spec.str("title_tc"), "title_en" to spec.str("title_en"),
            "seo_desc_tc" to spec.str("title_tc"), "seo_desc_en" to spec.str("title_en"), "free_episodes_only" to false, "ad_target_path" to "/$rowId",
            "ref" to mapOf("tags" to (ref.getAsJsonArray("tags") ?: JsonArray()), "document_id" to ref.str("document_id"),
                "programme_id" to ref.str("programme_id"), "ref" to ref.str("ref"), "row" to (ref.getAsJsonArray("row") ?: JsonArray())),
            "template" to mapOf("_id" to "tpl_$layout", "name" to (spec.str("name") ?: layout), "layout" to layout, "size" to (spec.str("size") ?: "medium"),
                "image_orientation" to (spec.str("orientation") ?: "landscape"), "image_orientation_app" to (spec.str("orientation") ?: "landscape"),
                "option_name" to null, "is_default" to false, "num_of_columns" to 5, "num_of_rows" to (spec.int("rows") ?: 1), "cursor_lock" to false),
            "params" to mapOf("model_type" to "editorial", "recom_item_list" to emptyList<Int>()),
            "items" to items(spec.getAsJsonArray("items"), profileClass))
    }
    fun homeRows(profileClass: String?) = pages.getAsJsonArray("home").mapIndexed { i, r -> row(r.asJsonObject, "home_row_${i + 1}", profileClass) }
    fun page(pageId: String?, categoryId: Int?, profileClass: String?): Map<String, Any?>? {
        val all = pages.getAsJsonObject("pages")
        val (id, pg) = all.entrySet().firstOrNull { it.key == pageId || (pageId == null && it.value.asJsonObject.int("category_id") == categoryId) }
            ?.let { it.key to it.value.asJsonObject } ?: return null
        return mapOf("rows" to pg.getAsJsonArray("rows").mapIndexed { i, r -> row(r.asJsonObject, "${id}_row_${i + 1}", profileClass) },
            "title_tc" to pg.str("title_tc"), "title_en" to pg.str("title_en"), "seo_desc_tc" to pg.str("title_tc"), "seo_desc_en" to pg.str("title_en"),
            "banner_image" to url("page_$id"), "zoneimage_tc" to url("zone_$id"), "zoneimage_en" to url("zone_$id"), "ad_target_path" to "/$id",
            "call_ad" to false, "modified_at" to FROM, "profile_class" to (pg.getAsJsonArray("profile_class") ?: JsonArray().apply { add("general") }))
    }
    fun dataRow(rowId: String?, profileClass: String?) = pages.getAsJsonObject("rows").getAsJsonObject(rowId ?: "")?.let { spec ->
        val tagList = spec.getAsJsonObject("ref").getAsJsonArray("tags").map { it.asInt }
        row(spec, rowId!!, profileClass) + ("items" to programmeFlips(byTags(tagList, false, profileClass), profileClass))
    }
    fun listRefs(key: String, profileClass: String?) = items(pages.getAsJsonArray(key), profileClass)
    fun universal(id: String, profileClass: String?) = pages.getAsJsonObject("universal").getAsJsonObject(id)?.let { u ->
        mapOf("ref" to id, "title_tc" to u.str("title_tc"), "title_en" to u.str("title_en"), "tags" to emptyList<Int>(),
            "params" to mapOf("model_type" to u.str("model_type"), "recom_item_list" to u.getAsJsonArray("items").map { it.asString.substringAfter(":").toInt() }),
            "items" to items(u.getAsJsonArray("items"), profileClass))
    }

    // ---- lists and search ----
    fun byTags(tagList: List<Int>, freeOnly: Boolean, profileClass: String?) = programmes.filter { p ->
        visible(p, profileClass) && tagIds(p).containsAll(tagList) && (!freeOnly || p.int("free_episodes")!! > 0)
    }
    fun categories(level2: Boolean) = pages.getAsJsonArray("categories").map { c ->
        val a = c.asJsonArray
        fun cat(id: Int, tc: String, en: String, t: List<Int>, subs: List<Any>) = mapOf("category_id" to id, "name_tc" to tc, "name_en" to en,
            "path" to en.lowercase().replace(' ', '-'), "tags" to t, "adunit" to "", "adUnit" to "", "adtarget_genre" to emptyList<String>(),
            "adtarget_category" to emptyList<String>(), "adtarget_sub_category" to emptyList<String>(), "categories" to subs)
        cat(a[0].asInt, a[1].asString, a[2].asString, listOf(a[0].asInt), if (!level2) emptyList() else a[3].asJsonArray.map { s ->
            val b = s.asJsonArray; cat(b[0].asInt, b[1].asString, b[2].asString, listOf(a[0].asInt, b[0].asInt), emptyList()) })
    }
    fun subcatFilters(tagList: List<String>) = tagList.distinct().flatMap { t -> pages.getAsJsonObject("subcat_filters").getAsJsonArray(t)?.map { it.asInt } ?: emptyList() }
        .map { id -> tagObj(id).asJsonObject.let { mapOf("tag_id" to id, "name_tc" to it.str("name_tc"), "name_en" to it.str("name_en")) } }
    fun preferenceTags() = misc.getAsJsonArray("preference_tags").map { tagObj(it.asInt) }

    /** Programmes matching [keyword] in a name, description or artist, with the field that matched. */
    fun search(keyword: String, profileClass: String?): List<Pair<JsonObject, String>> = programmes.filter { visible(it, profileClass) }.mapNotNull { p ->
        fun has(s: String?) = s?.contains(keyword, ignoreCase = true) == true
        when {
            has(p.str("name_tc")) || has(p.str("name_en")) -> p to "name"
            p.getAsJsonArray("artists").any { has(it.asString) } -> p to "artist"
            has(p.str("short_desc_tc")) || has(p.str("short_desc_en")) -> p to "description"
            else -> null
        }
    }
    fun artists(keyword: String) = programmes.flatMap { p -> p.getAsJsonArray("artists").map { it.asString } }.distinct()
        .filter { it.contains(keyword, ignoreCase = true) }
    fun suggestions(keyword: String, profileClass: String?) = (search(keyword, profileClass).flatMap { (p, _) -> listOf(p.str("name_tc")!!, p.str("name_en")!!) }
        .filter { it.contains(keyword, ignoreCase = true) } + hotWords().filter { it.contains(keyword, ignoreCase = true) } + artists(keyword)).distinct().take(10)
    fun hotWords() = misc.getAsJsonArray("hot_words").map { it.asString }

    // ---- profile icons ----
    fun icon(id: String) = mapOf("_id" to id, "id" to id, "icon_id" to id, "url" to url(id), "image" to sizes(id))
    fun iconExists(id: String?) = misc.getAsJsonArray("profile_icons").any { s -> s.asJsonObject.getAsJsonArray("icons").any { it.asString == id } }
    fun iconSeries(profileClass: String?) = misc.getAsJsonArray("profile_icons").map { it.asJsonObject }
        .filter { s -> profileClass == null || s.getAsJsonArray("profile_class").any { it.asString == profileClass } }
        .map { s -> mapOf("series_tc" to s.str("series_tc"), "series_en" to s.str("series_en"), "series_icon" to url(s.str("series_icon")!!),
            "profile_class" to s.getAsJsonArray("profile_class"), "profile_icons" to s.getAsJsonArray("icons").map { icon(it.asString) }) }

    companion object {
        const val DAY = 24 * 3600_000L
        const val FROM = "2020-01-01T00:00:00.000Z"
        const val UNTIL = "2099-12-31T23:59:59.000Z"
    }
}

fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.int(k: String): Int? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
