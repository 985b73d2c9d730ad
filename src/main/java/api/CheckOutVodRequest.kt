/*
 * Asks the video checkout endpoint for a video's VideoPath and reports the result through the
 * callback, with the raw response and exactly one of VideoPath or ApiError set.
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
import io.ktor.http.HttpMethod
import model.VideoPath
import model.common.ApiError

internal suspend fun ApplicationApi.checkOutVodRequest(
    callback: (HttpResponse, VideoPath?, ApiError?) -> Unit,
    platform: Platform,
    videoId: String
) {
    val requestBuilder = HttpRequestBuilder().apply {
        url(ConfigHelper.SFM_USER_HOST + "/v1/video/checkout")
        headers {
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }
        parameter("platform", platform.value)
        // The video is chosen by the video_id query parameter, where the live request uses
        // network_code instead.
        parameter("video_id", videoId)
        method = HttpMethod.Get
    }
    val result = HttpStatement(requestBuilder, client).execute()
    // The response is passed through in both branches, so callers can still read its status.
    if (result.isSuccess()) {
        val model = result.body<VideoPath>()
        callback(result, model, null)
    } else {
        val model = result.body<ApiError>()
        callback(result, null, model)
    }
}
