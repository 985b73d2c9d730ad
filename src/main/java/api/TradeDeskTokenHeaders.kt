/*
 * Adds the client and user tokens from config, reading them each time the block runs.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

internal val TradeDeskTokenHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
