package api

import extension.isSuccess
import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.BossApiError
import model.RequestOTC
import model.ResponseOTC

/**
 * Generates an OTC (sent by SMS) for the mobile number; the callback gets either the OTC or the
 * error body.
 */
internal fun ApplicationApi.sendOTCRequest(
    callback: (HttpResponse, ResponseOTC?, BossApiError?) -> Unit,
    mobile: String?,
    lang: String,
    content: HashMap<String, String>?
): suspend () -> Unit = {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/otc/generate") {
        headers(SendOtcHeaders)
        contentType(ContentType.Application.Json)
        setBody(RequestOTC(mobileNumber = mobile, locale = lang, content = content))
    }
    if (response.isSuccess()) {
        callback(response, response.body<ResponseOTC>(), null)
    } else {
        callback(response, null, response.body<BossApiError>())
    }
}
