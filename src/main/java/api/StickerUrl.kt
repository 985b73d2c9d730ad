/*
 * Fetches the sticker asset list for the platform held in shared config and passes the response
 * with its decoded list to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.ResponseStickerUrl

internal suspend fun ApplicationApi.getStickerUrl(
    callback: (HttpResponse, List<ResponseStickerUrl>) -> Unit
) {
    val response = client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/asset/whatsapp/sticker") {
        parameter("platform", ConfigHelper.platform.value)
    }

    callback(response, response.body<List<ResponseStickerUrl>>())
}
