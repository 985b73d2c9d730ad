/*
 * Fetches the hot search terms from the content host, then hands the raw response and the decoded
 * result to the callback.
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
import model.search.hot.ResponseHotSearch

internal suspend fun ApplicationApi.fetchHotSearch(
    platform: Platform,
    callback: (HttpResponse, ResponseHotSearch) -> Unit
) {
    val url = "${ConfigHelper.SFM_CONTENT_HOST}/v1/search/hot"
    val request = HttpRequestBuilder().apply {
        url(url)
        // Unlike the other fetches, the platform comes from the argument rather than ConfigHelper,
        // while the profile class is still read from config.
        parameter("platform", platform.value)
        parameter("profile_class",ConfigHelper.profileClass.value)
        method = HttpMethod.Get
    }
    val response = HttpStatement(request, client).execute()
    val search = response.body<ResponseHotSearch>()
    callback(response, search)
}
