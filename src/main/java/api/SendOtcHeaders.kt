/*
 * Appends the client token and user token from ConfigHelper as two custom request headers.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

internal val SendOtcHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
