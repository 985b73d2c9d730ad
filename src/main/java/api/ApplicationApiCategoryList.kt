/*
 * Fetches the category list for a platform and profile class from the content host. It passes the
 * decoded body and the raw response to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import model.category.category_list.ResponseCategoryList

suspend fun ApplicationApi.requestCategoryList(
    callback: (response: HttpResponse, responseCategoryList: ResponseCategoryList) -> Unit,
    platform: Platform,
    level: Int?
) {
    val response: HttpResponse = client.get {
        url("${ConfigHelper.SFM_CONTENT_HOST}/v2/category/list")
        parameter("platform", platform.value)
        // Ktor's parameter skips null values, so a null level leaves level out of the query.
        parameter("level", level)
        parameter("profile_class", ConfigHelper.getProfileClass().value)
    }

    val responseCategoryList: ResponseCategoryList = response.body()
    callback(response, responseCategoryList)
}
