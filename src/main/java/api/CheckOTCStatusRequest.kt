/*
 * Checks the status of an OTC reference code by posting it, wrapped in RequestOTCCheckStatus, as
 * JSON to the BOSS check_status endpoint with client and user token headers. The callback is
 * called once, with either the decoded status or a BossApiError as its only non-null payload.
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
import model.RequestOTCCheckStatus
import model.ResponseOTCCheckStatus

suspend fun ApplicationApi.checkOTCStatusRequest(
    refCode: String, callback: (HttpResponse, ResponseOTCCheckStatus?, BossApiError?) -> Unit
) {
    val url = ConfigHelper.BOSS_HOST + "/frontend/otc/check_status"
    val response = client.post(url) {
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
        contentType(ContentType.Application.Json)
        setBody(RequestOTCCheckStatus(refCode))
    }
    // Only a success status with a decodable body takes the early return; a decode exception is
    // logged and then handled like a failed status.
    if (response.isSuccess()) {
        val result = try {
            response.body<ResponseOTCCheckStatus>()
        } catch (e: Exception) {
            HelperUtil.logger.w(TAG + " " + e.message)
            e.printStackTrace()
            null
        }
        if (result != null) {
            callback(response, result, null)
            return
        }
    }
    val errorResponse = response.body<BossApiError>()
    callback(response, null, errorResponse)
}
