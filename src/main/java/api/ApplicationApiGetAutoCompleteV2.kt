/*
 * Fetches autocomplete suggestions for a keyword with a GET to the content host that adds no auth
 * header here. The reply is decoded into ResponseSuggestions and passed with the raw response to
 * the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.search.autocomplete.ResponseSuggestions

// API call
suspend fun ApplicationApi.getAutoCompleteV2(
    callback: (HttpResponse, ResponseSuggestions) -> Unit,
    platform: Platform,
    keyword: String
) {
    val response: HttpResponse = client.request(ConfigHelper.SFM_CONTENT_HOST + "/v2/search/autocomplete") {
        parameter("platform", platform.value)
        // Ktor URL-encodes the keyword, and an empty keyword is still sent.
        parameter("keyword", keyword)
        // The profile class is read from ConfigHelper on each call instead of being passed in.
        parameter("profile_class", ConfigHelper.getProfileClass().value)
        method = HttpMethod.Get
    }
    callback(response, response.body<ResponseSuggestions>())
}
