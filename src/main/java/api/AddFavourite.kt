/*
 * Sends an authenticated JSON POST to the user host's favourite endpoint, tagged with the
 * configured platform. It then decodes the reply as a GeneralResponse and gives both the raw
 * response and the decoded body to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.common.GeneralResponse
import model.favourite.FavouriteType
import model.favourite.add_one.RequestAddFavourite

internal suspend fun ApplicationApi.addFavourite(
    callback: (response: HttpResponse, responseBody: GeneralResponse) -> Unit,
    favouriteType: FavouriteType,
    ref: Int,
    adPath: String?
) {
    val clientResponse = client.post(ConfigHelper.SFM_USER_HOST + "/v1/favourite") {
        headers {
            append("Authorization", "Bearer " + ConfigHelper.userToken)
        }
        parameter("platform", ConfigHelper.platform.value)
        contentType(ContentType.Application.Json)
        setBody(RequestAddFavourite(
            favouriteType, ref, adPath))
    }
    // The body is decoded before the callback runs, so if the request or the decoding throws, the
    // exception leaves this suspend function and the callback is never called.
    val clientResponseBody = clientResponse.body<GeneralResponse>()
    callback(clientResponse, clientResponseBody)
}
