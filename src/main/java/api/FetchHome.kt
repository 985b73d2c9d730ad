/*
 * Fetches the homepage recommendation page from the rapi host. It takes no filters as arguments:
 * platform, profile class and token are all read from ConfigHelper when the request is built.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import model.page.page_v2.ResponsePageV2

suspend fun ApplicationApi.fetchHome(
    callback: (HttpResponse, ResponsePageV2) -> Unit
) {
    val response = client.request("${ConfigHelper.SFM_RAPI_HOST}/v2/recommendation-mpm-homepage") {
        headers {
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }
        method = HttpMethod.Get
        // Platform comes from ConfigHelper here, whereas the history fetch takes it as an
        // argument.
        parameter("platform", ConfigHelper.platform.value)
        parameter("profile_class", ConfigHelper.profileClass.value)
    }
    // The callback only runs once the body has been decoded as a ResponsePageV2.
    callback(response, response.body<ResponsePageV2>())
}
