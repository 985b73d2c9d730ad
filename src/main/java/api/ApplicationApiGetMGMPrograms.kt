/*
 * Fetches the MGM program list from the BOSS host with a token-authenticated GET. The callback
 * then gets exactly one of a parsed MGMPrograms or a BossApiError. Exceptions from the request
 * itself or from reading the error body are not caught and reach the caller.
 */
package api

import extension.isSuccess

import helper.ConfigHelper
import helper.HelperUtil

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import model.BossApiError
import model.mgm.MGMPrograms

internal suspend fun ApplicationApi.requestMGMPrograms(callback: (HttpResponse, MGMPrograms?, BossApiError?) -> Unit) {
    val url = ConfigHelper.BOSS_HOST + "/frontend/customer/mgm_program"
    val response = client.prepareRequest(url) {
        headers(mgmRedeemOfferUrlHeaders)
        method = HttpMethod.Get
    }.execute()
    if (response.isSuccess()) {
        val element = try {
            response.body<MGMPrograms>()
        } catch (e: Exception) {
            HelperUtil.logger.w("$TAG ${e.message}")
            e.printStackTrace()
            // Null marks a parse failure, so a 2xx whose body is not MGMPrograms is reported like
            // a failed status.
            null
        }
        if (element != null) {
            callback(response, element, null)
            return
        }
    }
    // Failed or unreadable responses are reported through the error body
    val element = response.body<BossApiError>()
    callback(response, null, element)
}
