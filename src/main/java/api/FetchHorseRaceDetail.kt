/*
 * Fetches horse race details of one content type from the content host. It passes the response and
 * decoded ResponseHorseRace to the callback, which is only reached if decoding succeeds.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.horse_race.horse_race_detail.HorseRaceContentType
import model.horse_race.horse_race_detail.ResponseHorseRace

suspend fun ApplicationApi.fetchHorseRaceDetail(
    callback: (HttpResponse, ResponseHorseRace) -> Unit,
    type: HorseRaceContentType
) {
    val response = client.request("${ConfigHelper.SFM_CONTENT_HOST}/v1/horserace/details") {
        method = HttpMethod.Get
        parameter("platform", ConfigHelper.platform.value)
        // The content type is sent as its value, so the enum constant chosen decides which race
        // content the server returns.
        parameter("content_type", type.value)
    }
    callback(response, response.body<ResponseHorseRace>())
}
