/*
 * Adds a bearer Authorization header carrying the current configured user token.
 */
package api

import helper.ConfigHelper

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal val NextEpisodeFlowHeaders: HeadersBuilder.() -> Unit = {
    append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
}
