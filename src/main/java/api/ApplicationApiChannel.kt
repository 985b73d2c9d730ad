/*
 * Requests the channel list for a platform and the configured profile class. It then hands the
 * decoded body and raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import model.channel.channel_list.ResponseChannel

suspend fun ApplicationApi.requestChannel(
    callback: (response: HttpResponse, responseChannel: ResponseChannel) -> Unit,
    platform: Platform
) {
    val response: HttpResponse = client.get {
        url("${ConfigHelper.SFM_CONTENT_HOST}/v1/channel/list")
        parameter("platform", platform.value)
        parameter("profile_class", ConfigHelper.getProfileClass().value)
    }

    // Decoding is not guarded: a body that cannot be parsed throws here, and the callback is never
    // called.
    val responseChannel: ResponseChannel = response.body()
    callback(response, responseChannel)
}
