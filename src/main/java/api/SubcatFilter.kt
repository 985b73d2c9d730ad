/*
 * Requests the subcategory filter list for a platform and a set of tag ids, and returns the
 * response and decoded body through the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.category.subcat_filter_list.ResponseSubcatFilter

internal suspend fun ApplicationApi.getSubcatFilter(
    platform: Platform,
    tags: List<Int>,
    callback: (HttpResponse, ResponseSubcatFilter) -> Unit
) {
    val response = client.get("${ConfigHelper.SFM_CONTENT_HOST}/v1/subcat-filter/list") {
        parameter("platform", platform.value)
        // Each tag adds its own repeated parameter, so [3, 7] sends tags=3&tags=7 and an empty
        // list sends no tags parameter at all.
        for (tag in tags) {
            parameter("tags", tag)
        }
    }
    callback(response, response.body<ResponseSubcatFilter>())
}
