/*
 * Asks the user host for one favourite entry, picked by type and ref on the configured platform,
 * then decodes the body and passes it with the raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import model.favourite.FavouriteType
import model.favourite.get_one.ResponseFavourite

internal suspend fun ApplicationApi.fetchFavourite(
    favouriteType: FavouriteType,
    ref: String,
    callback: (HttpResponse, ResponseFavourite) -> Unit
) {
    val url = "${ConfigHelper.SFM_USER_HOST}/v1/favourite"
    val request = HttpRequestBuilder().apply {
        url(url)
        // Of the fetches here, only this one sends an Authorization header, carrying the user
        // token as a bearer credential.
        headers { append("Authorization", "Bearer ${ConfigHelper.userToken}") }
        parameter("platform", ConfigHelper.platform.value)
        parameter("type", favouriteType.value)
        parameter("ref", ref)
        method = HttpMethod.Get
    }
    val response = HttpStatement(request, client).execute()
    val favourite = response.body<ResponseFavourite>()
    callback(response, favourite)
}
