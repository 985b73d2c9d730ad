/*
 * Fetches a download path for one video with an authenticated GET request. The caller's callback
 * then receives the raw response together with either the parsed path or the parsed error body.
 */
package api

import extension.isSuccess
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
import model.VideoPath
import model.common.ApiError

suspend fun ApplicationApi.videoDownload(
    platform: Platform,
    videoID: String,
    callback: (httpResponse: HttpResponse, path: VideoPath?, errorRespond: ApiError?) -> Unit
) {
    val url = "${ConfigHelper.SFM_USER_HOST}/v1/video/download"
    val requestBuilder = HttpRequestBuilder().apply {
        url(url)
        headers {
            // The user token is read from configuration on each call, so it must already be set
            // before this function runs.
            append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
        }
        parameter("platform", platform.value)
        parameter("video_id", videoID)
        method = HttpMethod.Get
    }
    val statement = HttpStatement(requestBuilder, client)
    val httpResponse = statement.execute()
    // Exactly one of path and error is non-null in the callback; if decoding either body throws,
    // the exception propagates and the callback is never invoked.
    if (httpResponse.isSuccess()) {
        val path = httpResponse.call.body<VideoPath>()
        callback(httpResponse, path, null)
    } else {
        val apiErrorRespond = httpResponse.call.body<ApiError>()
        callback(httpResponse, null, apiErrorRespond)
    }
}
