/*
 * Asks the content host for recommendations tied to a programme on a given platform and the
 * current profile class. It passes the raw response and the body, decoded as
 * ResponseProgrammeRecommendation, to the callback. If decoding or the cast fails, the exception
 * leaves send and the callback is not called.
 */
package api

import helper.ConfigHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import model.programme.recommendation_list.ResponseProgrammeRecommendation

class ProgrammeRecommendationRequest(
    private val api: ApplicationApi,
    private val callback: (HttpResponse, ResponseProgrammeRecommendation) -> Unit,
    private val platform: Platform,
    private val programmeId: Int?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val builder = HttpRequestBuilder()
        builder.url(ConfigHelper.SFM_CONTENT_HOST + "/v1/programme/recommendation/list")

        builder.parameter("platform", platform.value)
        // Ktor's parameter skips null values, so a null programmeId sends the request without any
        // programme_id parameter.
        builder.parameter("programme_id", programmeId)
        builder.parameter("profile_class", ConfigHelper.profileClass.value)

        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, api.client).execute()
        val type = typeOf<ResponseProgrammeRecommendation>()
        val body = response.call.body(typeInfoImpl(type.javaType, ResponseProgrammeRecommendation::class, type))

        callback.invoke(response, body as ResponseProgrammeRecommendation)
    }
}
