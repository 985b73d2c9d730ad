/*
 * Fetches programme details for an explicit platform, keyed by programme id and/or path, and
 * passes the decoded result and raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.programme.programme_detail.ProgrammeDetail

suspend fun ApplicationApi.requestProgrammeDetail(
    platform: Platform,
    programmeId: Int?,
    path: String?,
    callback: (HttpResponse, ProgrammeDetail) -> Unit
) {
    val response: HttpResponse =
        client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/programme/details") {
            parameter("platform", platform.value)
            // parameter() omits null values, so a null id or path is dropped from the query.
            parameter("programme_id", programmeId)
            parameter("path", path)
        }
    val programmeDetail: ProgrammeDetail = response.body()

    callback.invoke(response, programmeDetail)
}
