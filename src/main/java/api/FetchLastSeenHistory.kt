/*
 * Fetches the last-seen history for one platform and the configured profile class, using the
 * bearer auth header. It passes the decoded body to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import model.history.last_seen.LastSeenHistory

suspend fun ApplicationApi.fetchLastSeenHistory(
    platform: Platform,
    callback: (response: HttpResponse, LastSeenHistory) -> Unit
) {
    val response = client.get(ConfigHelper.SFM_USER_HOST + "/v1/history/last-seen") {
        headers(HeadersBuilder::appendBearerAuthHeader)
        parameter("platform", platform.value)
        parameter("profile_class", ConfigHelper.profileClass.value)
    }
    // The body is decoded whatever the status, so a body that can't decode as LastSeenHistory
    // throws before the callback runs.
    callback(response, response.body())
}
