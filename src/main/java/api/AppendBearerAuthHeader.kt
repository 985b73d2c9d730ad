/*
 * Adds a bearer Authorization header built from the configured user token.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

fun HeadersBuilder.appendBearerAuthHeader() {
    append("Authorization", "Bearer " + ConfigHelper.userToken)
}
