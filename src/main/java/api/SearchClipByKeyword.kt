/*
 * Runs a paged clip search with the same query parameters as the artist search and passes the raw
 * response and decoded result to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.search.clips.ResponseSearchClip

internal suspend fun ApplicationApi.searchClipByKeyword(
    callback: (HttpResponse, ResponseSearchClip) -> Unit,
    platform: Platform,
    keyword: String,
    limit: Int,
    offset: Int
) {
    // Only this path differs from the artist search; the parameters and callback contract match.
    val url = ConfigHelper.SFM_CONTENT_HOST.plus("/v1/search/clips")
    val response = client.get(url) {
        parameter("platform", platform.value)
        parameter("keyword", keyword)
        parameter("limit", limit)
        parameter("offset", offset)
        parameter("profile_class", ConfigHelper.profileClass.value)
    }
    val clip = response.body<ResponseSearchClip>()
    // The callback runs even for an unsuccessful status, so callers must check the response
    // themselves.
    callback.invoke(response, clip)
}
