/*
 * Loads the coming horse races from the content host for the configured platform, then passes the
 * raw response and the decoded list to the callback; no auth header is sent.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import model.horse_race.horse_race_list.ResponseHorseRaceList

internal suspend fun ApplicationApi.fetchHorseRaceList(callback: (HttpResponse, ResponseHorseRaceList) -> Unit) {
    val url = "${ConfigHelper.SFM_CONTENT_HOST}/v1/horserace/history/coming-race"
    val request = HttpRequestBuilder().apply {
        url(url)
        parameter("platform", ConfigHelper.platform.value)
        method = HttpMethod.Get
    }
    val response = HttpStatement(request, client).execute()
    // The body is decoded whatever the status code, so a body that does not parse throws here and
    // the callback never runs.
    val list = response.body<ResponseHorseRaceList>()
    callback(response, list)
}
