/*
 * Posts a pairing code to the confirm endpoint and reports the result only through the callback.
 * Success with a parsed, non-null pairing status yields (response, result, null); every other case
 * yields (response, null, error), with the error parsed from the body.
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
import io.ktor.http.contentType

import model.BossApiError
import model.boss.RequestConfirmPairingCode
import model.boss.ResponseConfirmPairingCode

internal suspend fun ApplicationApi.confirmPairingCodeRequest(
    code: String,
    callback: (HttpResponse, ResponseConfirmPairingCode?, BossApiError?) -> Unit
) {
    val requestUrl = "${ConfigHelper.BOSS_HOST}/frontend/devices/pairing_code/confirm"
    val response = client.post(urlString = requestUrl, block = {
        headers(ConfirmPairingCodeHeaders)
        contentType(ContentType.Application.Json)
        setBody(RequestConfirmPairingCode(code, true))
    })
    // If the BossApiError parse throws, the exception escapes and no callback runs at all.
    if (response.isSuccess()) {
        // Parse failures become null, so they take the error path.
        val result = try {
            response.body<ResponseConfirmPairingCode>()
        } catch (exception: Exception) {
            HelperUtil.logger.w("$TAG ${exception.message}")
            exception.printStackTrace()
            null
        }
        if (result?.pairingCode?.status != null) {
            callback(response, result, null)
            return
        }
    }
    // Failed or unreadable responses are reported as an API error
    callback(response, null, response.body<BossApiError>())
}
