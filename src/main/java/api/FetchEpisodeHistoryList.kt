/*
 * Fetches episode history for one programme from the user host, sending ConfigHelper.userToken as
 * a bearer token. The body is decoded as ResponseEpisodeHistoryList and handed to the callback
 * along with the raw response.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import model.history.episode_list.ResponseEpisodeHistoryList

suspend fun ApplicationApi.fetchEpisodeHistoryList(
    platform: Platform,
    programmeId: Int,
    callback: (HttpResponse, ResponseEpisodeHistoryList) -> Unit
) {
    val request = HttpRequestBuilder()
    request.url("${ConfigHelper.SFM_USER_HOST}/v1/history/episodes/list")
    request.headers {
        append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
    }
    // Platform comes from the argument here, not from ConfigHelper.platform as in the EPG and
    // favourite calls.
    request.parameter("platform", platform.value)
    request.parameter("programme_id", programmeId)
    request.method = HttpMethod.Get

    val response = HttpStatement(request, client).execute()

    val data: ResponseEpisodeHistoryList = response.body()

    callback(response, data)
}
