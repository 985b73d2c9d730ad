package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

internal object LpUrlHeaders {
    /**
     * append adds values rather than replacing them, so invoking twice on one builder duplicates
     * both headers.
     */
    operator fun invoke(builder: HeadersBuilder) = with(builder) {
        append(name = "Tvb-Boss-Client-Token", value = ConfigHelper.clientToken)
        append(name = "Tvb-Boss-User-Token", value = ConfigHelper.userToken)
    }
}

/** The LP-url headers as a HeadersBuilder extension, the form fetchLPUrl passes to headers(). */
internal fun HeadersBuilder.appendLPUrlHeaders() = LpUrlHeaders(this)
