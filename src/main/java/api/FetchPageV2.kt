package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.page.page_v2.ResponsePageV2

/**
 * Custom page (v2) from the recommendation host, for the current profile class; a null
 * categoryId or pageId leaves that parameter out.
 */
internal suspend fun ApplicationApi.fetchPageV2(
    platform: Platform,
    categoryId: Int?,
    pageId: String?,
    callback: (HttpResponse, ResponsePageV2) -> Unit
) {
    val response = client.get("${ConfigHelper.SFM_RAPI_HOST}/v2/page") {
        parameter("platform", platform.value)
        parameter("category_id", categoryId)
        parameter("page_id", pageId)
        parameter("profile_class", ConfigHelper.profileClass.value)
    }
    callback(response, response.body<ResponsePageV2>())
}
