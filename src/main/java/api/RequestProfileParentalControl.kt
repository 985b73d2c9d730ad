/*
 * Fetches profile parental-control data from the BOSS host with client and user token headers and
 * passes the decoded result and raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import model.BossProfileParentalControl

suspend fun ApplicationApi.requestProfileParentalControl(
    callback: (HttpResponse, BossProfileParentalControl) -> Unit
) {
    val response: HttpResponse = client.get("${ConfigHelper.BOSS_HOST}/frontend/customer/profiles/parental_control") {
        headers {
            // Tokens are read from ConfigHelper at call time, so set them first.
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
    }
    val bossProfileParentalControl: BossProfileParentalControl = response.body()

    callback.invoke(response, bossProfileParentalControl)
}
