/*
 * Fetches EPG entries for one network code from the content host. It builds a GET request, runs it
 * on the client, decodes the body as a list of ResponseEpg and passes the response and the list to
 * the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import model.epg.ResponseEpg

suspend fun ApplicationApi.fetchEpg(
    networkCode: String,
    from: String,
    to: String?,
    callback: (HttpResponse, List<ResponseEpg>) -> Unit
) {
    val request = HttpRequestBuilder()
    request.url("${ConfigHelper.SFM_CONTENT_HOST}/v1/epg")
    request.parameter("platform", ConfigHelper.platform.value)
    request.parameter("network_code", networkCode)
    request.parameter("from", from)
    // Ktor skips a parameter whose value is null, so a null `to` leaves only `from` in the query.
    request.parameter("to", to)
    request.method = HttpMethod.Get

    val response = HttpStatement(request, client).execute()

    val data: List<ResponseEpg> = response.body()

    callback(response, data)
}
