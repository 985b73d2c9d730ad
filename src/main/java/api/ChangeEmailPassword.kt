/*
 * Sends the old and new email password to the customer endpoint, authenticated by the client and
 * user tokens. It reports to the callback with the response and an error object that is present
 * only when the server sent an error code.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.BossApiError

suspend fun ApplicationApi.changeEmailPassword(
    callback: (HttpResponse, BossApiError?) -> Unit,
    oldPassword: String,
    newPassword: String
) {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/customer/change_email_password") {
        // Both passwords go in the JSON body, not in the URL.
        contentType(ContentType.Application.Json)
        setBody(mapOf("old_password" to oldPassword, "new_password" to newPassword))
        headers {
            // Both token values are read from ConfigHelper when the request is built, so the
            // current values are the ones sent.
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
    }
    val apiError = response.body<BossApiError?>()
    // A body that decodes but has no errors.code, or that decodes to null, counts as success and
    // yields null.
    callback(response, if(apiError?.errors?.code != null) apiError else null)
}
