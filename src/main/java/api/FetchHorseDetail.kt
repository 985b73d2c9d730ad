/*
 * Looks up one horse's history details from the content host by its id. It passes the response and
 * decoded HorseDetail to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.horse_race.horse_detail.HorseDetail

suspend fun ApplicationApi.fetchHorseDetail(
    callback: (HttpResponse, HorseDetail) -> Unit,
    horseId: String
) {
    // Unlike the history and home fetches, this request adds no Authorization header.
    val response = client.request("${ConfigHelper.SFM_CONTENT_HOST}/v1/horserace/history/details") {
        method = HttpMethod.Get
        parameter("platform", ConfigHelper.platform.value)
        parameter("horse_id", horseId)
    }
    // A decoding failure throws before the callback is reached.
    callback(response, response.body<HorseDetail>())
}
