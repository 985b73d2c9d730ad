/*
 * Posts to the backend host for a trade desk token, authenticating only through the token headers,
 * and passes the response and decoded token to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import model.ResponseTradeDeskToken

internal suspend fun ApplicationApi.getTradeDeskToken(
    callback: (HttpResponse, ResponseTradeDeskToken) -> Unit
) {
    val response = client.post("${ConfigHelper.BOSS_HOST}/frontend/customer/trade_desk_token") {
        headers(TradeDeskTokenHeaders)
    }

    callback(response, response.body<ResponseTradeDeskToken>())
}
