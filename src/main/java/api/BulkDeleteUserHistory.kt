/*
 * Asks the user host to delete several history entries in one POST and passes the raw response,
 * with its body decoded as GeneralResponse, to the caller's callback. The platform goes in the
 * query string and the request object in the JSON body.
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
import model.history.delete_list.RequestBulkDeleteUserHistory

suspend fun ApplicationApi.bulkDeleteUserHistory(
    callback: (HttpResponse, GeneralResponse) -> Unit,
    platform: Platform,
    requestBulkDeleteUserHistory: RequestBulkDeleteUserHistory
){
    val response = client.post ("${ConfigHelper.SFM_USER_HOST}/v1/history/bulk-delete"){
        headers(bulkDeleteUserHistoryHeaders)
        contentType(ContentType.Application.Json)
        parameter("platform", platform.value)
        setBody(requestBulkDeleteUserHistory)
    }
    // The body is decoded whatever the HTTP status. If it does not parse as GeneralResponse, the
    // exception leaves this function and the callback never runs.
    callback(response, response.body())
}
