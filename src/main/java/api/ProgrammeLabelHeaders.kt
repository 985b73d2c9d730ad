package api

import helper.ConfigHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HeadersBuilder

// Used as a headers block, but adds the platform as a query parameter of the request.
class ProgrammeLabelHeaders(
    private val builder: HttpRequestBuilder
) : (HeadersBuilder) -> Unit {

    /**
     * The headers argument is never touched, and each invocation appends another platform
     * parameter.
     */
    override fun invoke(headers: HeadersBuilder) {
        builder.parameter("platform", ConfigHelper.platform.value)
    }
}
