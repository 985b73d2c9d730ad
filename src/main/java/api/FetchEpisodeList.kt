/*
 * Fetches a numbered range of episodes of one programme from the content host with a GET request
 * and no authorisation header. It decodes the body as ResponseEpisodeList and passes it, with the
 * raw response, to the callback.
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
import model.episode.episode_list.ResponseEpisodeList

suspend fun ApplicationApi.fetchEpisodeList(
    platform: Platform,
    programmeId: Int,
    startEpisodeNo: Int,
    endEpisodeNo: Int,
    isSortDesc: Boolean,
    callback: (HttpResponse, ResponseEpisodeList) -> Unit
) {
    val request = HttpRequestBuilder()
    request.url("${ConfigHelper.SFM_CONTENT_HOST}/v1/episode/list")
    request.parameter("platform", platform.value)
    request.parameter("programme_id", programmeId)
    request.parameter("start_episode_no", startEpisodeNo)
    request.parameter("end_episode_no", endEpisodeNo)
    // The Boolean is sent as its string form, true or false.
    request.parameter("sort_desc", isSortDesc)
    request.method = HttpMethod.Get

    val response = HttpStatement(request, client).execute()

    // If decoding throws, the exception propagates and the callback is never run.
    val data: ResponseEpisodeList = response.body()

    callback(response, data)
}
