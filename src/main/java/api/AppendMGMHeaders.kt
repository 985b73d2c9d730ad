/*
 * Adds client-token and user-token headers, both read from ConfigHelper each time this runs.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

fun HeadersBuilder.appendMGMHeaders() {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
