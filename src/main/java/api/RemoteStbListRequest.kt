/*
 * Fetches the set-top-box list with a GET that carries the client and user tokens from
 * ConfigHelper and a skip_encryption query flag. A successful status is parsed as ResponseSTBList
 * and handed to the callback. A failed status, a null parse or a parse exception hands over a
 * BossApiError read from the same body instead.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import model.BossApiError
import model.boss.ResponseSTBList

internal class RemoteStbListRequest(
    private val api: ApplicationApi,
    private val callback: (response: HttpResponse, result: ResponseSTBList?, error: BossApiError?) -> Unit,
    private val skipEncryption: Boolean
) {
    suspend fun execute() {
        /* create the request builder */
        val request: HttpRequestBuilder = HttpRequestBuilder().apply {
            url("${ConfigHelper.BOSS_HOST}/frontend/customer/get_stb_list")
            // The Boolean is sent in string form, for example skip_encryption=true.
            parameter("skip_encryption", skipEncryption)
            headers {
                append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
                append("Tvb-Boss-User-Token", ConfigHelper.userToken)
            }
            contentType(ContentType.Application.Json)
            // re-applies the builder's own current body
            setBody(body)
            method = HttpMethod.Get
        }
        /* execute it */
        val response: HttpResponse = HttpStatement(
            builder = request,
            client = api.client
        ).execute()
        if (response.isSuccess()) {
            // Declared outside the try so the success callback can run after it. Every error path
            // leaves it null, so that callback is skipped on those paths.
            var result: ResponseSTBList? = null
            try {
                result = response.body<ResponseSTBList>()
                if (result == null) {
                    val error = response.body<BossApiError>()
                    callback(response, null, error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = response.body<BossApiError>()
                callback(response, null, error)
            }
            // Calling back outside the try lets an exception thrown by the callback propagate
            // instead of being caught and turned into an error callback.
            if (result != null) {
                callback(response, result, null)
            }
        } else {
            val error = response.body<BossApiError>()
            callback(response, null, error)
        }
    }
}
