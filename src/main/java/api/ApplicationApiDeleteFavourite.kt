/*
 * Sends an authenticated DELETE that removes one favourite, identified by its type and ref, for
 * the platform held in ConfigHelper. The raw response and its decoded GeneralResponse are then
 * passed to the callback.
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
val DeleteFavouriteAuthHeaders: HeadersBuilder.() -> Unit = {
    append("Authorization", "Bearer ${ConfigHelper.getUserToken()}")
}

// API call
suspend fun ApplicationApi.deleteFavourite(
    callback: (HttpResponse, GeneralResponse) -> Unit,
    favouriteType: FavouriteType,
    ref: Int
) {
    val response: HttpResponse = client.request(ConfigHelper.SFM_USER_HOST + "/v1/favourite") {
        // The header lambda reads the user token each time it is applied, so every request carries
        // the token current at send time.
        headers(DeleteFavouriteAuthHeaders)
        parameter("platform", ConfigHelper.getPlatform().value)
        parameter("type", favouriteType.value)
        parameter("ref", ref)
        method = HttpMethod.Delete
    }
    // The body is decoded before the callback runs, so a decode failure throws here and the
    // callback is skipped. The status code is not checked here.
    callback(response, response.body<GeneralResponse>())
}
