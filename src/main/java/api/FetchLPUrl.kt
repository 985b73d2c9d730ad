/*
 * Posts a JSON loyalty program URL request and hands the response to a callback, together with a
 * parsed URL, an error body, or both. The callback gets a URL only when the request succeeds and
 * its body parses as LPUrl. In every other case it gets the body decoded as BossApiError.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import helper.HelperUtil
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import model.BossApiError
import model.lp.LPUrl
import model.lp.RequestLPUrl

suspend fun ApplicationApi.fetchLPUrl(
    requestBody: RequestLPUrl,
    callback: (response: HttpResponse, LPUrl?, BossApiError?) -> Unit
) {
    val response = client.post(ConfigHelper.BOSS_HOST + "/frontend/customer/loyalty_program_url") {
        headers(HeadersBuilder::appendLPUrlHeaders)
        contentType(ContentType.Application.Json)
        setBody(requestBody)
    }
    if (response.isSuccess()) {
        // If parsing fails, the exception is logged and the value becomes null, so control falls
        // through to the error path below.
        val lpUrl = try {
            response.body<LPUrl>()
        } catch (e: Exception) {
            HelperUtil.logger.w("$TAG ${e.message}")
            e.printStackTrace()
            null
        }
        if (lpUrl != null) {
            // When tempToken is null, the same response body is also decoded as an error and
            // passed along with the URL.
            callback(response, lpUrl, if (lpUrl.tempToken != null) null else response.body<BossApiError>())
            return
        }
    }
    // Failed request or unreadable success body: report the error body instead
    callback(response, null, response.body<BossApiError>())
}
