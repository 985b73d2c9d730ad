/*
 * Fetches the details of one clip by id for a platform. It passes the decoded body and the raw
 * response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import model.clip.clip_detail.ClipDetail

suspend fun ApplicationApi.requestClipDetail(
    callback: (
        response: HttpResponse,
        clipResponse: ClipDetail
    ) -> Unit,
    platform: Platform,
    clipId: Int,
) {
    val response: HttpResponse = client.get {
        url("${ConfigHelper.SFM_CONTENT_HOST}/v1/clip/details")
        parameter("platform", platform.value)
        // Unlike the list requests, this request sends no profile_class parameter.
        parameter("clip_id", clipId)
    }
    val responseCategoryList: ClipDetail = response.body()
    callback(response, responseCategoryList)
}
