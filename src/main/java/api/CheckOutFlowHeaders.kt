/*
 * Adds a bearer Authorization header carrying the current configured user token.
 */
package api

import helper.ConfigHelper

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal val CheckOutFlowHeaders: HeadersBuilder.() -> Unit = {
    append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
}
