// Stand-in backend for tests (BOSS part): the test account from stubs/backend/data/account.json (and a set-top-box one, account-stb.json) signs in (pairing code,
// QR token flow, ID + PIN, profiles); purchases, entitlements and subscriptions always answer unpaid.
// Start command: see Backend.kt (java -cp <test classpath> stubs.backend.BackendKt [port], default 8980).
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The pairing codes TVs got, shared by the accounts: code -> user token once a phone confirms it ("" while pending); the last is what a TV shows. */
class PairingCodes { val codes = ConcurrentHashMap<String, String>(); @Volatile var last: String? = null }

class Accounts(private val acc: JsonObject, private val misc: JsonObject, private val other: Accounts? = null, private val pairingCodes: PairingCodes, private val base: () -> String) {
    private val customer = acc.getAsJsonObject("customer").deepCopy()
    private val bossId = customer.str("boss_id")!!
    private val profiles = CopyOnWriteArrayList(acc.getAsJsonArray("profiles").map { it.asJsonObject.deepCopy() })
    private val parental = acc.getAsJsonObject("parental_control").deepCopy()
    private var pin = acc.str("pin")!!
    private var password = acc.str("password")!!
    private val seq = AtomicInteger(100000)
    private val pairing = pairingCodes.codes
    /** Temporary token -> user token ("" when none) and status ("pending" until the phone, or the TV, sets another). */
    private val temp = ConcurrentHashMap<String, Pair<String, String>>()
    private val tempLogin = ConcurrentHashMap.newKeySet<String>()
    /** Paid subscription tags per profile's first user token (tokenOf); no route adds to it; only a test may. */
    val paid = ConcurrentHashMap<String, MutableSet<String>>()
    /** The user tokens profile pairings answered (each pairing a new one): token -> profile id; every one stays valid. */
    private val issued = ConcurrentHashMap<String, Int>()

    fun tokenOf(profileId: Int) = "test-user-$profileId"
    private fun newTokenOf(profileId: Int) = "${tokenOf(profileId)}-${seq.incrementAndGet()}".also { issued[it] = profileId }
    /** A profile's first token for any user token it was given (favourites, history and paid tags are kept under it), else the token itself ("" for none). */
    fun keyOf(token: String?): String = issued[token ?: ""]?.let { tokenOf(it) } ?: other?.keyOf(token) ?: token.orEmpty()
    /** The active profile a user token stands for, or null for a guest or unknown token. */
    fun profileOf(token: String?): JsonObject? = keyOf(token).let { k -> profiles.firstOrNull { tokenOf(it.int("id")!!) == k } } ?: other?.profileOf(token)
    /** Whether a request is this account's own: its user token, its fixed pairing code, a code a phone confirmed for it, or its login ID. */
    fun owns(r: Req) = profiles.any { tokenOf(it.int("id")!!).let { t -> t == keyOf(r.token) || t == pairing[r.p("code") ?: ""] } } || r.p("code") == acc.str("pairing_code") ||
        (r.p("id") ?: r.p("boss_id"))?.let { id -> id == bossId || acc.getAsJsonArray("login_ids").any { it.asString == id } } == true
    fun profileClass(token: String?) = profileOf(token)?.str("profile_class")
    fun entitled(token: String?, tag: String?) = tag == null || paid[keyOf(token)]?.contains(tag) == true
    private fun defaultProfile() = profiles.firstOrNull { it.bool("is_default") } ?: profiles.first()

    private fun customerResponse(profile: JsonObject, token: String = tokenOf(profile.int("id")!!)) = mapOf("customer" to mapOf("id" to bossId, "token" to token,
        "access_token" to token, "refresh_token" to "refresh-${profile.int("id")}", "device_id" to "test-device",
        "device_name" to "Test TV", "login_email_status" to customer.str("login_email_status"), "subscriptions" to emptyList<Any>()))
    private fun ok() = mapOf("success" to true, "errors" to null)
    private fun <T> signedIn(r: Req, block: (JsonObject) -> T): Any? = profileOf(r.token)?.let(block) ?: bossError("00000012", "Please sign in again")

    // ---- sign-in ----
    fun generatePairingCode(r: Req): Any {
        val code = (seq.incrementAndGet() % 900000 + 100000).toString()
        pairing[code] = ""; pairingCodes.last = code
        return mapOf("pairing_code" to mapOf("code" to code, "status" to "pending", "expires_with_in" to 300, "device_number" to 1))
    }
    fun checkPairingCodePaired(r: Req): Any {
        val code = r.p("code")
        return when {
            code == acc.str("pairing_code") -> customerResponse(defaultProfile())
            code != null && !pairing[code].isNullOrEmpty() -> customerResponse(profileOf(pairing[code])!!)
            code != null && pairing.containsKey(code) -> bossError("20030101", "The pairing code is not yet paired")
            else -> bossError("20030100", "Invalid pairing code")
        }
    }
    /** Phone side of the pairing: claim or confirm a generated code for the signed-in profile (the test account's default one without a token). */
    fun confirmPairingCode(r: Req): Any {
        val code = r.p("code")
        if (code == null || !pairing.containsKey(code)) return bossError("20030100", "Invalid pairing code")
        if (r.path.endsWith("confirm")) pairing[code] = profileOf(r.token)?.let { tokenOf(it.int("id")!!) } ?: tokenOf(defaultProfile().int("id")!!)
        return mapOf("pairing_code" to mapOf("code" to code, "status" to if (r.path.endsWith("confirm")) "confirmed" else "claimed"))
    }
    fun check(r: Req): Any {
        val id = r.p("id")
        if (id == null || (id != bossId && acc.getAsJsonArray("login_ids").none { it.asString == id }) || r.p("pin") != pin)
            return bossError("20010001", "Incorrect login ID or PIN")
        val t = "tmp-login-${seq.incrementAndGet()}".also { tempLogin += it }
        return mapOf("customers" to listOf(mapOf("id" to bossId, "sales_channel" to customer.str("sales_channel"), "customer_stage" to customer.str("customer_stage"),
            "current_ui_customer_description_chi" to "免費會員", "current_ui_customer_description_eng" to "Free member", "temp_login_token" to t)))
    }
    fun pair(r: Req): Any {
        val known = r.p("temp_login_token")?.let { it in tempLogin } == true || profileOf(r.p("account_token")) != null || profileOf(r.token) != null
        if (r.p("id") != bossId || !known) return bossError("20030001", "Sign-in failed")
        val profile = r.p("profile_id")?.toIntOrNull()?.let { id -> profiles.firstOrNull { it.int("id") == id } ?: return bossError("20040404", "Profile not found") }
        return (profile ?: defaultProfile()).let { customerResponse(it, newTokenOf(it.int("id")!!)) }
    }
    fun validatePin(r: Req): Any? = signedIn(r) { if (r.p("pin") == pin) ok() else mapOf("success" to false, "errors" to null) }
    fun changePin(r: Req): Any? = signedIn(r) {
        if (r.body.get("old_pin")?.asString != pin) bossError("20020001", "Incorrect PIN") else { pin = r.body.get("new_pin")?.asString ?: pin; ok() }
    }
    fun changePassword(r: Req): Any? = signedIn(r) {
        if (r.body.get("old_password")?.asString != password) bossError("20020002", "Incorrect password") else { password = r.body.get("new_password")?.asString ?: password; ok() }
    }

    // ---- QR temporary tokens (search, purchase, MGM hand-over) ----
    fun temporaryToken(r: Req): Any {
        val t = "tmp-${seq.incrementAndGet()}"
        temp[t] = (profileOf(r.token)?.let { tokenOf(it.int("id")!!) } ?: "") to "pending"
        return mapOf("temporary_token_mapping" to mapOf("temporary_token" to t, "user_token" to (temp[t]!!.first), "expired_at" to EXPIRES))
    }
    fun userToken(r: Req): Any {
        val t = r.p("temporary_token"); val m = temp[t ?: ""] ?: return bossError("20050001", "Invalid temporary token")
        return mapOf("temporary_token_mapping" to mapOf("temporary_token" to t, "user_token" to m.first.ifEmpty { null }, "expired_at" to EXPIRES,
            "extra" to mapOf("status" to m.second)))
    }
    fun updateTokenStatus(r: Req): Any {
        val t = r.p("temporary_token") ?: ""; val m = temp[t] ?: return bossError("20050001", "Invalid temporary token")
        temp[t] = m.first to (r.p("status") ?: m.second); return ok()
    }
    private fun newTemp(userToken: String) = "tmp-${seq.incrementAndGet()}".also { temp[it] = userToken to "pending" }

    // ---- customer and profiles ----
    fun customerProfile(r: Req): Any? = signedIn(r) { p -> mapOf("customer" to customer.deepCopy().apply { addProperty("profile_id", p.int("id"))
        if (checkedInOn == LocalDate.now()) addProperty("loyalty_checked_in", true) }) }
    fun updateCustomer(r: Req): Any? = signedIn(r) { p ->
        r.body.getAsJsonObject("customer")?.entrySet()?.forEach { (k, v) -> customer.add(k, v) }; customerProfile(r) }
    fun profiles(r: Req): Any? = signedIn(r) {
        mapOf("max_profile_count" to acc.int("max_profile_count"), "current_profile_count" to profiles.size, "update_profile_class" to acc.bool("update_profile_class"), "profiles" to profiles) }
    fun profile(r: Req): Any? = signedIn(r) {
        profiles.firstOrNull { it.int("id") == r.groups[0].toInt() }?.let { mapOf("profile" to it) } ?: bossError("20040404", "Profile not found") }
    fun createProfile(r: Req): Any? = signedIn(r) {
        val body = r.body.getAsJsonObject("profile") ?: JsonObject()
        if (profiles.size >= acc.int("max_profile_count")!!) return@signedIn bossError("20040001", "No more profiles can be added")
        val id = profiles.maxOf { it.int("id")!! } + 1
        val p = body.deepCopy().apply {
            addProperty("id", id); addProperty("status", "active"); addProperty("is_default", false)
            addProperty("profile_number", (1..9).first { n -> profiles.none { it.int("profile_number") == n } })
            if (str("profile_class") == null) addProperty("profile_class", "general")
        }
        profiles += p
        mapOf("profile" to p)
    }
    /** PUT profile: changes the given fields; status "inactive" deletes the profile (the default one stays). */
    fun updateProfile(r: Req): Any? = signedIn(r) {
        val p = profiles.firstOrNull { it.int("id") == r.groups[0].toInt() } ?: return@signedIn bossError("20040404", "Profile not found")
        val body = r.body.getAsJsonObject("profile") ?: JsonObject()
        if (body.str("status") == "inactive") {
            if (p.bool("is_default")) return@signedIn bossError("20040002", "The default profile cannot be deleted")
            profiles -= p
        }
        body.entrySet().filter { it.key != "id" && !it.value.isJsonNull }.forEach { (k, v) -> p.add(k, v) }
        mapOf("profile" to p)
    }
    fun parentalControl(r: Req): Any? = signedIn(r) { mapOf("parental_control" to parental) }
    fun updateParentalControl(r: Req): Any? = signedIn(r) {
        listOf("start_time", "end_time", "enabled").forEach { k -> r.body.get(k)?.let { parental.add(k, it) } }; mapOf("parental_control" to parental) }

    // ---- billing: always unpaid ----
    fun subscriptions(r: Req): Any? = signedIn(r) {
        // an unpaid account holds the free membership; every plan includes the free channels (tag "free")
        mapOf("subscriptions" to (paid[keyOf(r.token)].orEmpty().ifEmpty { setOf("free") }).mapIndexed { i, tag -> mapOf("id" to i + 1, "libs" to listOf(tag), "status" to "active",
            "subscription_tags" to listOf(tag), "free_subscription_tags" to listOf("free"), "effective_from" to "2020-01-01",
            "contract_start" to "2020-01-01 00:00:00", "contract_end" to "2099-12-31 23:59:59", "contract_end_ts" to 4102358400L,
            "item" to misc.getAsJsonObject("subscription_items").get(tag)) }) }
    fun purchasableItems(r: Req): Any? = mapOf("purchasable_items" to mapOf("offer_groups" to misc.getAsJsonArray("offer_groups"), "normal_offer" to emptyList<Any>()))
    fun refusePurchase(r: Req): Any? = signedIn(r) { bossError("40000001", "Purchases are not available") }
    fun purchaseUrl(r: Req): Any? = signedIn(r) { val t = newTemp(""); mapOf("purchase_url" to "${base()}/purchase/$t", "temp_token" to t) }
    fun loyaltyUrl(r: Req): Any? = signedIn(r) { val t = newTemp(r.token!!)
        misc.getAsJsonObject("lp_url").deepCopy().apply { addProperty("loyalty_program_url", "${base()}/loyalty/$t"); addProperty("temp_token", t) } }
    fun mgmUrl(key: String) = { r: Req -> signedIn(r) { val t = newTemp(r.token!!); mapOf(key to "${base()}/mgm/$t", "temp_token" to t) } }
    fun statements(r: Req): Any? = signedIn(r) { mapOf("statements" to misc.getAsJsonArray("statements")) }
    fun statementDetail(r: Req): Any? = signedIn(r) { "<html><body><h1>Statement ${r.p("statement_id")}</h1><p>Amount due: HK$0.00</p></body></html>" }
    /** The one-time codes sent by SMS: ref code -> the code, its expiry (ms) and whether the viewer's phone confirmed it. */
    private class Otc(val code: String, val expires: Long, @Volatile var verified: Boolean = false)
    private val otc = ConcurrentHashMap<String, Otc>()
    /** The last SMS sent to the account's mobile, with when (System.nanoTime): the code and a link that confirms it (the host's phone reads it, GET stand-in/sms). */
    @Volatile var lastSms: Pair<Long, String>? = null; private set
    /** The account's own mobile number and e-mail as the backend masks them: 9123****, te****@example.com. */
    private fun mobileMasked() = customer.str("mobile_number").orEmpty().take(4) + "****"
    private fun emailMasked() = customer.str("email").orEmpty().let { it.take(2) + "****@" + it.substringAfter('@') }
    fun generateOtc(r: Req): Any? = signedIn(r) {
        val ref = "otc-${seq.incrementAndGet()}"; val code = "%06d".format(java.security.SecureRandom().nextInt(1_000_000))
        val expires = System.currentTimeMillis() + 120_000  // two minutes, as SMSVerificationPopUpFragment reads it
        otc[ref] = Otc(code, expires)
        lastSms = System.nanoTime() to "${r.body.getAsJsonObject("content")?.str("title").orEmpty()}: one-time code $code, confirm at ${base()}/stand-in/otc/verify?id=$bossId&otc=$code"
        mapOf("otc_code" to mapOf("otc_ref_code" to ref, "masked_mobile_number" to mobileMasked(), "send_sms" to true,
            "expired_at" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(expires))) }
    fun otcStatus(r: Req): Any? = otc[r.p("otc_ref_code") ?: ""]?.let { o -> mapOf("otc_code" to mapOf("otc_ref_code" to r.p("otc_ref_code"), "send_sms" to true,
        "status" to when { o.verified -> "verified"; System.currentTimeMillis() > o.expires -> "expired"; else -> "pending" })) } ?: bossError("20050001", "Invalid OTC reference code")
    fun voidOtc(r: Req): Any? = signedIn(r) { otc.remove(r.p("otc_ref_code") ?: ""); ok() }
    /** The phone side: the SMS's link confirms its code while the code is neither expired nor voided. */
    fun verifyOtc(r: Req): Any? = otc.values.firstOrNull { it.code == r.p("otc") }?.takeIf { System.currentTimeMillis() <= it.expires }
        ?.let { it.verified = true; mapOf("otc_code" to mapOf("status" to "verified")) } ?: bossError("20050002", "The one-time code is invalid or has expired")
    fun signedInOk(r: Req): Any? = signedIn(r) { ok() }
    fun accessToken(r: Req): Any? = signedIn(r) { mapOf("success" to true, "access_token" to r.token) }
    fun paymentSms(r: Req): Any? = signedIn(r) { mapOf("success" to true, "url" to "${base()}/pay/${newTemp("")}") }
    fun forgetStatus(r: Req): Any = mapOf("email_verified" to true, "email_match" to (r.p("id") in acc.getAsJsonArray("login_ids").map { it.asString }),
        "masked_mobile_number" to mobileMasked(), "masked_email" to emailMasked())
    fun maskedMobile(r: Req): Any = mapOf("area_code" to customer.str("area_code"), "masked_mobile_number" to mobileMasked())
    fun regenerate(r: Req): Any = when {
        r.p("boss_id") != null && r.p("boss_id") != bossId -> bossError("20060001", "Account not found")
        !r.path.endsWith("by_email") && r.p("mobile_number") != customer.str("mobile_number") -> bossError("20060002", "The mobile number is not the account's")
        else -> ok()
    }
    fun validMobile(r: Req): Any? = signedIn(r) { mapOf("valid_mobile" to (r.p("mobile_number")?.matches(Regex("[4-9][0-9]{7}")) == true)) }
    /** The day of the account's last daily check-in (loyalty); it reads as checked in on that day only. */
    var checkedInOn: LocalDate? = null
    /** The daily check-in: true for the first of the day, false when the account has already checked in today. */
    @Synchronized fun checkIn(): Boolean = (checkedInOn != LocalDate.now()).also { checkedInOn = LocalDate.now() }

    companion object {
        const val EXPIRES = "2099-12-31T23:59:59.000Z"
        fun bossError(code: String, message: String) = mapOf("errors" to mapOf("code" to code, "message" to message, "subcodes" to emptyList<String>()))
    }
}
