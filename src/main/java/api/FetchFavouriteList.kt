/*
 * Fetches one page of favourites of a given type from the user host, authorised by the bearer
 * token in ConfigHelper. Platform and profile class are also read from ConfigHelper at call time.
 * The body is decoded as ResponseFavouriteList and passed, together with the raw response, to the
 * callback.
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
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import model.favourite.FavouriteType
import model.favourite.get_list.ResponseFavouriteList

suspend fun ApplicationApi.fetchFavouriteList(
    favouriteType: FavouriteType,
    offset: Long?,
    limit: Int?,
    callback: (HttpResponse, ResponseFavouriteList) -> Unit
) {
    val request = HttpRequestBuilder()
    request.url("${ConfigHelper.SFM_USER_HOST}/v1/favourite/list")
    request.headers {
        append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
    }
    request.parameter("platform", ConfigHelper.platform.value)
    request.parameter("type", favouriteType.value)
    // A null offset or limit leaves that parameter out of the query.
    request.parameter("offset", offset)
    request.parameter("limit", limit)
    request.parameter("profile_class", ConfigHelper.profileClass.value)
    request.method = HttpMethod.Get

    val response = HttpStatement(request, client).execute()

    val data: ResponseFavouriteList = response.body()

    callback(response, data)
}
