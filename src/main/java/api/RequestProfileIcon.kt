/*
 * Fetches one profile icon by id, decodes it and hands it with the raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.profile.ProfileIcon

suspend fun ApplicationApi.requestProfileIcon(
    id: String,
    callback: (HttpResponse, ProfileIcon) -> Unit
) {
    val response: HttpResponse = client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/profile/icon/id") {
        parameter("platform", ConfigHelper.platform.value)
        parameter("id", id)
    }
    // If decoding throws, the callback is never invoked.
    val profileIcon: ProfileIcon = response.body()

    callback.invoke(response, profileIcon)
}
