/*
 * Posts a history record as JSON to the user host's history endpoint with the bearer token. It
 * then passes the raw response and its decoded GeneralResponse to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.common.GeneralResponse
import model.history.add_one.RequestHistory

internal suspend fun ApplicationApi.addHistory(
    callback: (response: HttpResponse, responseBody: GeneralResponse) -> Unit,
    platform: Platform,
    requestHistory: RequestHistory?
) {
    val clientResponse = client.post(ConfigHelper.SFM_USER_HOST + "/v1/history") {
        headers {
            append("Authorization", "Bearer " + ConfigHelper.userToken)
        }
        contentType(ContentType.Application.Json)
        // Unlike the favourite calls, the platform comes from the caller rather than ConfigHelper,
        // so a single history call can be tagged for a different platform.
        parameter("platform", platform.value)
        setBody(requestHistory)
    }
    val clientResponseBody = clientResponse.body<GeneralResponse>()
    callback(clientResponse, clientResponseBody)
}
