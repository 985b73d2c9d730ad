/*
 * Appends an Authorization Bearer header with ConfigHelper's user token, read at each invocation.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal object S6BoInfoHeaders : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
    }
}
