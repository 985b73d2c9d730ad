/*
 * Posts a RequestRedeemUrl as JSON to the redeem_url endpoint and reports the outcome through the
 * callback. A successful status is parsed as RedeemUrl. On a failed status, or when that parse
 * fails, the body is parsed as BossApiError and passed with a null result.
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
import model.mgm.RedeemUrl
import model.mgm.RequestRedeemUrl

internal class RedeemUrlRequest(
    private val api: ApplicationApi,
    private val callback: (response: HttpResponse, result: RedeemUrl?, error: BossApiError?) -> Unit,
    private val body: RequestRedeemUrl
) {
    suspend fun execute() {
        /* create the request builder */
        val request: HttpRequestBuilder = HttpRequestBuilder().apply {
            url("${ConfigHelper.BOSS_HOST}/frontend/customer/redeem_url")
            headers(RedeemUrlHeaders)
            contentType(ContentType.Application.Json)
            setBody(this@RedeemUrlRequest.body)
            method = HttpMethod.Post
        }
        /* execute it */
        val response: HttpResponse = HttpStatement(
            builder = request,
            client = api.client
        ).execute()
        if (response.isSuccess()) {
            // Marks that the callback has been reached, so an exception thrown by the callback
            // itself is rethrown in the catch rather than causing a second, error-only callback.
            var delivered = false
            try {
                val result = response.body<RedeemUrl>()
                // A parsed reply without tempToken is still delivered, together with the same body
                // parsed as BossApiError.
                if (result.tempToken != null) {
                    delivered = true
                    callback(response, result, null)
                } else {
                    val error = response.body<BossApiError>()
                    delivered = true
                    callback(response, result, error)
                }
            } catch (e: Exception) {
                if (delivered) throw e
                HelperUtil.logger.w("${api.TAG} ${e.message}")
                e.printStackTrace()
                // If the body cannot be parsed as BossApiError either, that exception escapes
                // execute and no callback happens.
                val error = response.body<BossApiError>()
                callback(response, null, error)
            }
        } else {
            val error = response.body<BossApiError>()
            callback(response, null, error)
        }
    }
}
