/*
 * Sends an authenticated DELETE to the history endpoint that removes one history entry, identified
 * by type and ref. The raw response and its decoded GeneralResponse are passed to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import model.common.GeneralResponse
import model.favourite.FavouriteType

// Auth headers
val DeleteUserHistoryAuthHeaders: HeadersBuilder.() -> Unit = {
    append("Authorization", "Bearer ${ConfigHelper.getUserToken()}")
}

// API call
suspend fun ApplicationApi.deleteUserHistory(
    callback: (HttpResponse, GeneralResponse) -> Unit,
    platform: Platform,
    type: FavouriteType,
    ref: Int
) {
    val response: HttpResponse = client.request(ConfigHelper.SFM_USER_HOST + "/v1/history") {
        headers(DeleteUserHistoryAuthHeaders)
        // Unlike deleteFavourite, the platform is supplied by the caller rather than read from
        // ConfigHelper.
        parameter("platform", platform.value)
        parameter("type", type.value)
        parameter("ref", ref)
        method = HttpMethod.Delete
    }
    // Decoding happens before the callback, so a malformed body throws and the callback never
    // runs.
    callback(response, response.body<GeneralResponse>())
}
