package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import model.BossApiError

suspend fun ApplicationApi.changePin(
    callback: (HttpResponse, BossApiError?) -> Unit,
    oldPin: String,
    newPin: String
) {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/customer/change_pin") {
        // PINs go as query parameters; no body is set.
        parameter("old_pin", oldPin)
        parameter("new_pin", newPin)
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
    }
    val apiError = response.body<BossApiError?>()
    // Only a parsed error carrying errors.code reaches the callback; any other body yields null.
    callback(response, if(apiError?.errors?.code != null) apiError else null)
}
