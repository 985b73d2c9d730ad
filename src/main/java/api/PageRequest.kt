package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.page.ResponsePage

/**
 * Custom page (v1) from the recommendation host; a null categoryId or pageId leaves that
 * parameter out. The callback runs only after the body decodes.
 */
internal suspend fun pageRequest(
    api: ApplicationApi,
    callback: (HttpResponse, ResponsePage) -> Unit,
    platform: Platform,
    categoryId: Int?,
    pageId: Int?
) {
    val response = api.client.get("${ConfigHelper.SFM_RAPI_HOST}/v1/page") {
        parameter("platform", platform.value)
        parameter("category_id", categoryId)
        parameter("page_id", pageId)
    }
    callback(response, response.body<ResponsePage>())
}
