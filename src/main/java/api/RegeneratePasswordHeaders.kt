/*
 * Adds the client and user token headers, both read from ConfigHelper, to a request.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

internal val RegeneratePasswordHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
