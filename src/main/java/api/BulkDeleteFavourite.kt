/*
 * Asks the user host to delete several favourites in one JSON POST, authenticated with the current
 * bearer token and tagged with the configured platform. The callback receives the raw response and
 * its decoded GeneralResponse.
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
import model.favourite.delete_list.RequestBulkDeleteFavourite

internal suspend fun ApplicationApi.bulkDeleteFavourite(
    callback: (response: HttpResponse, responseBody: GeneralResponse) -> Unit,
    requestBody: RequestBulkDeleteFavourite?
) {
    val clientResponse = client.post(ConfigHelper.SFM_USER_HOST + "/v1/favourite/bulk-delete") {
        headers {
            // The token is read from ConfigHelper each time the request is built, so a token that
            // changes between calls is picked up.
            append("Authorization", "Bearer " + ConfigHelper.userToken)
        }
        parameter("platform", ConfigHelper.platform.value)
        contentType(ContentType.Application.Json)
        setBody(requestBody)
    }
    val clientResponseBody = clientResponse.body<GeneralResponse>()
    callback(clientResponse, clientResponseBody)
}
