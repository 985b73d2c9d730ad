/*
 * Posts a RequestPromotionUrl as JSON to the BOSS host to get an MGM promotion URL and reports the
 * result through one callback. A 2xx that parses as PromotionUrl is passed on, with an error body
 * added when its tempToken is null. A failed status or an unparsable body yields only a
 * BossApiError.
 */
package api

import extension.isSuccess

import helper.ConfigHelper
import helper.HelperUtil

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import model.BossApiError
import model.mgm.PromotionUrl
import model.mgm.RequestPromotionUrl

internal suspend fun ApplicationApi.requestMGMPromotionUrl(callback: (HttpResponse, PromotionUrl?, BossApiError?) -> Unit,
                                                           body: RequestPromotionUrl) {
    val url = ConfigHelper.BOSS_HOST + "/frontend/customer/mgm_promotion_url"
    val response = client.prepareRequest(url) {
        // The token headers are read from ConfigHelper when this builder runs, so each call uses
        // the current tokens.
        headers(mgmPromotionUrlHeaders)
        val contentType = ContentType.Application.Json
        contentType(contentType)
        setBody(body)
        method = HttpMethod.Post
    }.execute()
    if (response.isSuccess()) {
        // A parse failure here drops to the error path below.
        val element = try {
            response.body<PromotionUrl>()
        } catch (e: Exception) {
            HelperUtil.logger.w("$TAG ${e.message}")
            e.printStackTrace()
            null
        }
        if (element != null) {
            // A success without a temp token still carries an error body
            val errElement = if (element.tempToken == null) {
                // With a 2xx, both the PromotionUrl and the error can reach the callback, and an
                // exception from this parse skips the callback entirely.
                response.body<BossApiError>()
            } else {
                null
            }
            callback(response, element, errElement)
            return
        }
    }
    val element = response.body<BossApiError>()
    callback(response, null, element)
}
