/*
 * Sends the config user token as a Bearer authorization header, read when applied.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal val VodNextEpisodeHeaders: HeadersBuilder.() -> Unit = {
    append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.userToken}")
}
