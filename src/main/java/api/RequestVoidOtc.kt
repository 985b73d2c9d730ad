/*
 * Voids a reference code by posting it as JSON with client and user token headers. The callback
 * then receives the response and either the decoded success body or a decoded error body. A
 * successful status alone does not pick the success path: the body must also decode to a non-null
 * value.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import helper.HelperUtil
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import model.BossApiError
import model.RequestOTCCheckStatus

suspend fun ApplicationApi.voidOTC(
    refCode: String,
    callback: (httpResponse: HttpResponse, body: Any?, errorRespond: BossApiError?) -> Unit,
) {
    val url = "${ConfigHelper.BOSS_HOST}/frontend/otc/void"
    val builder = HttpRequestBuilder().apply {
        url(url)
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
        this.contentType(ContentType.Application.Json)
        // The second constructor argument is left null, so only the reference code identifies what
        // to void.
        setBody(RequestOTCCheckStatus(refCode, null))
        method = HttpMethod.Post
    }
    val statement = HttpStatement(builder, client)
    val response = statement.execute()
    if (response.isSuccess()) {
        // Only reading the body is guarded here; exceptions thrown by the callback itself propagate.
        val res = try {
            // Decoded as Any, so the callback gets an untyped value.
            response.call.body<Any>()
        } catch (e: Exception) {
            HelperUtil.logger.w("$TAG ${e.message}")
            e.printStackTrace()
            null
        }
        if (res != null) {
            callback(response, res, null)
            return
        }
    }
    // Failed responses, and successful ones whose body could not be handled, are read as an error body
    val error = response.call.body<BossApiError>()
    // If this decode also fails, the exception propagates and the callback is never called.
    callback(response, null, error)
}
