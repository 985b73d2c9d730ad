/*
 * Requests one page of the user's history from the user host as an authenticated GET. It then
 * hands the raw response and the decoded ResponseHistoryList to the caller's callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.history.get_list.ResponseHistoryList

suspend fun ApplicationApi.fetchHistoryList(
    callback: (HttpResponse, ResponseHistoryList) -> Unit,
    platform: Platform,
    offset: Long?,
    limit: Int,
    tags: List<Int>
) {
    val response = client.request("${ConfigHelper.SFM_USER_HOST}/v1/history/list") {
        headers {
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }
        method = HttpMethod.Get
        parameter("platform", platform.value)
        // A null offset makes Ktor's parameter add nothing, so the first page is requested without
        // an offset.
        parameter("offset", offset)
        parameter("limit", limit)
        parameter("profile_class", ConfigHelper.profileClass.value)
        // Each tag becomes a repeated query key: tags [3, 7] give tags=3&tags=7, and an empty list
        // sends none.
        tags.forEach { parameter("tags", it) }
    }
    // The body is decoded before the callback runs, so a decoding failure throws and the callback
    // is never called.
    callback(response, response.body<ResponseHistoryList>())
}
