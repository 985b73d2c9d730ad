/*
 * Asks the channel checkout endpoint for a live channel's VideoPath and reports the result through
 * the callback, with the raw response and exactly one of VideoPath or ApiError set.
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

internal suspend fun ApplicationApi.checkOutLiveRequest(
    callback: (HttpResponse, VideoPath?, ApiError?) -> Unit,
    platform: Platform,
    networkCode: String
) {
    val requestBuilder = HttpRequestBuilder().apply {
        url(ConfigHelper.SFM_USER_HOST + "/v1/channel/checkout")
        headers {
            // The bearer token is read from ConfigHelper on each call, not captured earlier.
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }
        parameter("platform", platform.value)
        parameter("network_code", networkCode)
        method = HttpMethod.Get
    }
    val result = HttpStatement(requestBuilder, client).execute()
    if (result.isSuccess()) {
        val model = result.body<VideoPath>()
        callback(result, model, null)
    } else {
        // A non-success body is decoded as ApiError, and the VideoPath argument is passed as null.
        val model = result.body<ApiError>()
        callback(result, null, model)
    }
}
