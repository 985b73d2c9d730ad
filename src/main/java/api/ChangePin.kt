/*
 * Submits a PIN change to the customer endpoint with the same token headers as the password
 * change. It decodes any reply as BossApiError and gives the callback that error only when it
 * carries a code.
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

suspend fun ApplicationApi.changePin(
    callback: (HttpResponse, BossApiError?) -> Unit,
    oldPin: String,
    newPin: String
) {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/customer/change_pin") {
        // PINs go in the JSON body, not in the URL.
        contentType(ContentType.Application.Json)
        setBody(mapOf("old_pin" to oldPin, "new_pin" to newPin))
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
    }
    // Decoding happens for every status, so a success body that cannot be read as BossApiError
    // throws before the callback runs.
    val apiError = response.body<BossApiError?>()
    // For example, a reply whose errors.code is set passes the whole error on, while one without
    // it gives null.
    callback(response, if(apiError?.errors?.code != null) apiError else null)
}
