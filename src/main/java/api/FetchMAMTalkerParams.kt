/*
 * Gets tracking talker parameters for a primary id and passes the decoded response to the
 * callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import model.tracking.MAMTrackingTalkerResponse

suspend fun ApplicationApi.fetchMAMTalkerParams(
    primaryId: String,
    callback: (response: HttpResponse, trackingTalkerResponse: MAMTrackingTalkerResponse) -> Unit
) {
    // The primary id is joined onto the path as is, and this request adds no headers of its own.
    val response = client.get(ConfigHelper.MAM_TRACKING_TALKER_HOST + "/api/v1/talker/" + primaryId)
    callback(response, response.body())
}
