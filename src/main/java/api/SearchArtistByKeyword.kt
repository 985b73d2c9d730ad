/*
 * Runs a paged artist search on the SFM content host and passes the raw response and decoded
 * result to the callback without checking the status.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.search.artist.ResponseSearchArtist

internal suspend fun ApplicationApi.searchArtistByKeyword(
    callback: (HttpResponse, ResponseSearchArtist) -> Unit,
    platform: Platform,
    keyword: String,
    limit: Int,
    offset: Int
) {
    val url = ConfigHelper.SFM_CONTENT_HOST.plus("/v1/search/artists")
    val response = client.get(url) {
        // Keyword, limit and offset go out unchanged as query parameters, so paging state is kept
        // by the caller.
        parameter("platform", platform.value)
        parameter("keyword", keyword)
        parameter("limit", limit)
        parameter("offset", offset)
        // The profile class comes from ConfigHelper at call time rather than from a parameter.
        parameter("profile_class", ConfigHelper.profileClass.value)
    }
    val artist = response.body<ResponseSearchArtist>()
    callback.invoke(response, artist)
}
