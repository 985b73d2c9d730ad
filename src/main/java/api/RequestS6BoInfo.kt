/*
 * Fetches S6BO info with fixed headers, decodes the body and caches its badge count in S6BoHelper
 * before handing response and body to the callback.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import helper.S6BoHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import model.s6bo.S6BoInfoResponse

internal suspend fun ApplicationApi.requestS6BoInfo(callback: (HttpResponse, S6BoInfoResponse) -> Unit) {
    val url = ConfigHelper.S6BO_HOST.plus("/api/bo-info")
    val response = client.get(url) {
        headers(S6BoInfoHeaders)
    }
    val article = response.body<S6BoInfoResponse>()
    // The body is decoded whatever the status; the shared badge count changes only on success with
    // non-null data.
    if (response.isSuccess())
        article.data?.let {
            S6BoHelper.badgeCount = it.badgeNum
        }
    callback.invoke(response, article)
}
