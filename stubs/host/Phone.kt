// Stand-in for the viewer's phone in QR pairing (start command line `phone`, or `phone NAME`): it signs in at the
// stand-in backend with an account's login ID and PIN (stubs/backend/data/account.json, or account-NAME.json, e.g.
// `phone stb`) and confirms, as that account, the pairing code the TV shows in its QR code. The phone scans no QR: it
// asks the stand-in for the code the TV last got (GET stand-in/pairing_code). `phone sms`: it opens the link in the
// last SMS the stand-in sent to either account's mobile (GET stand-in/sms), which confirms the one-time code the TV waits for.
package stubs.host

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.Backend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object Phone {
    /** Signs in as the account in account[-name].json and confirms the TV's pairing code; returns the code. */
    fun confirm(name: String?): String {
        val acc = JsonParser.parseString(File(Backend.findDataDir(), if (name == null) "account.json" else "account-$name.json").readText()).asJsonObject
        val found = call("POST", "frontend/activation/check/v4", mapOf("id" to acc["login_ids"].asJsonArray[0].asString, "pin" to acc["pin"].asString))
            .getAsJsonArray("customers")?.get(0)?.asJsonObject ?: error("the phone's sign-in was refused")
        val token = call("POST", "frontend/activation/pair/v4", mapOf("id" to found["id"].asString, "temp_login_token" to found["temp_login_token"].asString))
            .getAsJsonObject("customer")["token"].asString
        val code = call("GET", "stand-in/pairing_code")["code"]?.takeIf { it.isJsonPrimitive }?.asString ?: error("the TV shows no pairing code")
        val done = call("POST", "frontend/devices/pairing_code/confirm", mapOf("code" to code), token)
        check(done.getAsJsonObject("pairing_code")?.get("status")?.asString == "confirmed") { "pairing code $code not confirmed: $done" }
        return code
    }

    /** Opens, on the phone, the link in the last SMS the stand-in sent to either account's mobile (`phone sms`; the stand-in keeps each account's last SMS), which confirms its one-time code; returns the SMS. */
    fun confirmSms(): String {
        val sms = call("GET", "stand-in/sms")["text"]?.takeIf { it.isJsonPrimitive }?.asString ?: error("no SMS was sent")
        val link = Regex("https?://[^/\\s]+/(\\S+)").find(sms)?.groupValues?.get(1) ?: error("no link in the SMS: $sms")
        val done = call("POST", link)
        check(done.getAsJsonObject("otc_code")?.get("status")?.asString == "verified") { "the SMS code was not verified: $done" }
        return sms
    }

    private fun call(method: String, path: String, body: Any? = null, token: String? = null): JsonObject =
        (URL("${System.getProperty("backend.url")}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            token?.let { setRequestProperty("Tvb-Boss-User-Token", it) }
            if (body != null) {
                doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
            }
            inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }.also { disconnect() }
        }
}
