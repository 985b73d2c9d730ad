/*
 * Fetches next-episode data with a GET to the content host, passing platform and episode id as
 * query parameters. Headers come from VodNextEpisodeHeaders, and the callback receives the raw
 * response and the decoded ResponseNextEpisode once the call completes.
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
import io.ktor.http.HttpMethod
import model.episode.episode.ResponseNextEpisode

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ApplicationApi.requestVodNextEpisode(
    platform: Platform,
    episodeId: String,
    crossinline callback: (response: HttpResponse, body: ResponseNextEpisode) -> Unit
) {
    val path = "/v2/episode/id"
    val url = "${ConfigHelper.SFM_CONTENT_HOST}$path"
    val headersBuilder = VodNextEpisodeHeaders
    val builder = HttpRequestBuilder()
    builder.url(url)
    builder.headers(headersBuilder)
    // The platform is sent through its value property.
    builder.parameter("platform", platform.value)
    builder.parameter("episode_id", episodeId)
    builder.method = HttpMethod.Get
    val response = HttpStatement(builder, client).execute()
    // Decoding happens whatever the status code is.
    val body: ResponseNextEpisode = response.body()
    callback(response, body)
}
