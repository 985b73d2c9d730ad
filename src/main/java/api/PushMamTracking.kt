/*
 * Posts a tracking request as JSON to the configured tracking host and hands the raw response and
 * its decoded push result to a callback. Building, executing and decoding all happen inside the
 * suspend call, so the callback runs only after the body has been read.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import model.tracking.MAMTrackingPushResponse
import model.tracking.MAMTrackingRequest

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ApplicationApi.pushMamTracking(
    request: MAMTrackingRequest,
    crossinline callback: (response: HttpResponse, body: MAMTrackingPushResponse) -> Unit
) {
    val path = "/api/v1/push"
    val url = "${ConfigHelper.MAM_TRACKING_HOST}$path"
    val headersBuilder = MamTrackingHeaders
    val builder = HttpRequestBuilder()
    builder.url(url)
    builder.headers(headersBuilder)
    builder.contentType(ContentType.Application.Json)
    builder.setBody(request)
    builder.method = HttpMethod.Post
    val response = HttpStatement(builder, client).execute()
    // The body is decoded for any status code, so an error reply must still deserialize as
    // MAMTrackingPushResponse.
    val body: MAMTrackingPushResponse = response.body()
    callback(response, body)
}
