/*
 * Requests one page of programmes filtered by platform and tags from the content host, decodes the
 * reply into ResponseProgrammeList, and passes it to the callback together with the raw response.
 * offset and limit are sent exactly as given, so the caller handles paging. The profile class is
 * read from ConfigHelper each time send runs, not when the request is constructed.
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
import model.programme.programme_list.ResponseProgrammeList

class ProgrammeListByTagsRequest(
    private val api: ApplicationApi,
    private val callback: (HttpResponse, ResponseProgrammeList) -> Unit,
    private val platform: Platform,
    private val offset: Int,
    private val limit: Int,
    private val freeEpisodeOnly: Boolean,
    private val tags: List<Int>
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val builder = HttpRequestBuilder()
        builder.url(ConfigHelper.SFM_CONTENT_HOST + "/v1/programme/list")

        builder.parameter("platform", platform.value)
        builder.parameter("offset", offset)
        builder.parameter("limit", limit)
        builder.parameter("free_episodes_only", freeEpisodeOnly)

        // Each tag becomes its own repeated parameter, so tags [3, 7] give tags=3&tags=7, and an
        // empty list sends no tags parameter at all.
        tags.forEach {
            builder.parameter("tags", it)
        }

        builder.parameter("profile_class", ConfigHelper.profileClass.value)

        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, api.client).execute()
        val type = typeOf<ResponseProgrammeList>()
        val body = response.call.body(typeInfoImpl(type.javaType, ResponseProgrammeList::class, type))

        callback.invoke(response, body as ResponseProgrammeList)
    }
}
