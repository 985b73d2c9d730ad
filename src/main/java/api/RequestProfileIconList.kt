/*
 * Requests one page of profile icons for a profile class from the content host and hands the
 * decoded page, plus the raw response, to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.profile.ProfileClass
import model.profile.ResponseProfileIcon

suspend fun ApplicationApi.requestProfileIconList(
    profileClass: ProfileClass,
    offset: Int,
    limit: Int,
    callback: (HttpResponse, ResponseProfileIcon) -> Unit
) {
    val response: HttpResponse =
        client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/profile/icon/list") {
            parameter("platform", ConfigHelper.platform.value)
            parameter("profile_class", profileClass.value)
            // offset and limit go out unchanged, so the caller is responsible for paging values.
            parameter("offset", offset)
            parameter("limit", limit)
        }
    val responseProfileIcon: ResponseProfileIcon = response.body()

    callback.invoke(response, responseProfileIcon)
}
