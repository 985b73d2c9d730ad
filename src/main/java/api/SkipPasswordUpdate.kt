package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import model.BossApiError

/**
 * Tells the backend the user skips the password update; like changePin, the callback gets the
 * error body only when it carries an error code.
 */
internal suspend fun ApplicationApi.skipPasswordUpdateRequest(
    callback: (HttpResponse, BossApiError?) -> Unit
) {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/customer/skip_password_update") {
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
    }
    val apiError = response.body<BossApiError?>()
    callback(response, if (apiError?.errors?.code != null) apiError else null)
}
