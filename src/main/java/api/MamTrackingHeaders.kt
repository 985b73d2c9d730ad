/*
 * Adds a bearer Authorization header, with the token taken from ConfigHelper, to requests.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal val MamTrackingHeaders: HeadersBuilder.() -> Unit = {
    append(HttpHeaders.Authorization, "Bearer ${ConfigHelper.MAM_TRACKING_BEARER}")
}
