/*
 * Posts an upsell request as JSON to the purchasable-items endpoint and reports the outcome
 * through the callback. The callback gets either the parsed upsell response or an error body,
 * never both.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import model.BossApiError
import model.boss.RequestAvailableUpsell
import model.boss.ResponseAvailableUpsell

suspend fun ApplicationApi.requestAvailableUpsellType(
    callback: (
        response: HttpResponse,
        responseAvailableUpsell: ResponseAvailableUpsell?,
        bossApiError: BossApiError?
    ) -> Unit,
    upsell: RequestAvailableUpsell
) {
    val response: HttpResponse = client.post {
        url("${ConfigHelper.BOSS_HOST}/frontend/purchasable_items/available_upsell_types")
        headers {
            append(HttpHeaders.Accept, ContentType.Application.Json.toString())
        }
        headers(GetAvailableUpsellTypeHeaders)
        contentType(ContentType.Application.Json)
        this.setBody(upsell)
    }
    if (response.isSuccess()) {
        // If the body fails to deserialize, the exception is printed and the value becomes null.
        // The response then falls through to the error path instead of throwing.
        val responseAvailableUpsell: ResponseAvailableUpsell? = try {
            response.body<ResponseAvailableUpsell>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A parsed body without upsellTypes also counts as a failure. For example, a successful
        // reply whose upsellTypes is null still ends in the error callback.
        if (responseAvailableUpsell?.upsellTypes != null) {
            callback(response, responseAvailableUpsell, null)
            return
        }
    }
    // Unsuccessful or unreadable responses are reported as an API error
    callback(response, null, response.body())
}
