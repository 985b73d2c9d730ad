/*
 * Posts a loyalty-point check-in event as JSON to the LP report endpoint and passes the raw
 * response with the decoded ReportLPEvent to the callback, which runs once per call.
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
import model.lp.ReportLPEvent
import model.lp.RequestLPCheckInEvent

suspend fun ApplicationApi.checkInLpEventRequest(
    event: RequestLPCheckInEvent?,
    callback: (HttpResponse, ReportLPEvent?) -> Unit
) {
    val url = ConfigHelper.MYTV_SUPER_LP_HOST + "/tc/account/lp/api/v1/tvb/point-activity/report"
    val response = client.post(url) {
        headers {
            CheckInLpEventHeaders(this)
        }
        contentType(ContentType.Application.Json)
        setBody(event)
    }
    if (response.isSuccess()) {
        // A decode failure is logged and turned into null, so the callback still fires with the
        // successful response and a null result.
        val result: ReportLPEvent? = try {
            response.body<ReportLPEvent>()
        } catch (e: Exception) {
            HelperUtil.logger.w(TAG + " " + e.message)
            e.printStackTrace()
            null
        }
        callback(response, result)
        return
    }
    callback(response, null)
}
