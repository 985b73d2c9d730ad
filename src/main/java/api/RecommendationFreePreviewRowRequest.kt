/*
 * Fetches a free-preview recommendation row from the RAPI host, with the user token sent as a
 * bearer header. The other programme requests use the content host instead, and unlike them this
 * one takes the platform from ConfigHelper rather than from its constructor. The decoded
 * ResponseRecommendationFreePreviewRow and the raw response both go to the callback.
 */
package api

import helper.ConfigHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import model.page.page_v2.ResponseRecommendationFreePreviewRow

class RecommendationFreePreviewRowRequest(
    private val api: ApplicationApi,
    private val callback: (HttpResponse, ResponseRecommendationFreePreviewRow) -> Unit,
    private val limit: Int?,
    private val tags: List<Int>
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val builder = HttpRequestBuilder()
        builder.url(ConfigHelper.SFM_RAPI_HOST + "/v1/recommendation-mpm-free-preview-row")

        builder.headers {
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }

        builder.parameter("platform", ConfigHelper.platform.value)
        // parameter skips a null limit, so in that case no limit is sent.
        builder.parameter("limit", limit)

        // Adds one repeated tags parameter per entry, and none for an empty list.
        tags.forEach {
            builder.parameter("tags", it)
        }

        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, api.client).execute()
        val type = typeOf<ResponseRecommendationFreePreviewRow>()
        val body = response.call.body(typeInfoImpl(type.javaType, ResponseRecommendationFreePreviewRow::class, type))

        callback.invoke(response, body as ResponseRecommendationFreePreviewRow)
    }
}
