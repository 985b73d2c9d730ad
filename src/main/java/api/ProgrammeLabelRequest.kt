/*
 * Fetches programme labelling data with an authorised GET to the content host, then hands the raw
 * response and its body, decoded as ResponseProgrammeLabel, to the callback. The callback runs
 * only if decoding and the cast succeed, and send itself does not check the status code.
 */
package api

import helper.ConfigHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import model.programme.programme_label.ResponseProgrammeLabel

class ProgrammeLabelRequest(
    private val api: ApplicationApi,
    private val callback: (HttpResponse, ResponseProgrammeLabel) -> Unit
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val builder = HttpRequestBuilder()
        builder.url(ConfigHelper.SFM_CONTENT_HOST + "/v1/programme/labelling")

        builder.headers {
            append("Authorization", "Bearer ${ConfigHelper.userToken}")
        }
        // The ProgrammeLabelHeaders block is built from the same builder and applied after the
        // bearer token has been appended.
        builder.headers(ProgrammeLabelHeaders(builder))

        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, api.client).execute()
        val type = typeOf<ResponseProgrammeLabel>()
        val body = response.call.body(typeInfoImpl(type.javaType, ResponseProgrammeLabel::class, type))

        callback.invoke(response, body as ResponseProgrammeLabel)
    }
}
