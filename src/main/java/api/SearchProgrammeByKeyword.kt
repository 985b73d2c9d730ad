/*
 * Runs a paged keyword search for programmes on the content host and hands the raw HTTP response
 * and its decoded body to the caller's callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.search.programme.ResponseSearchProgramme

internal suspend fun ApplicationApi.getSearchProgrammeByKeyword(
    platform: Platform,
    keyword: String,
    limit: Int,
    offset: Int,
    callback: (HttpResponse, ResponseSearchProgramme) -> Unit
) {
    val response = client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/search/programmes") {
        parameter("platform", platform.value)
        parameter("keyword", keyword)
        parameter("limit", limit)
        parameter("offset", offset)
        // Unlike platform, the profile class comes from shared config rather than from the caller.
        parameter("profile_class", ConfigHelper.profileClass.value)
    }

    // If decoding the body throws, the callback is never invoked.
    callback(response, response.body<ResponseSearchProgramme>())
}
