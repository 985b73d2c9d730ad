/*
 * Reusable header block that adds the current bearer token as the Authorization header.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

internal val bulkDeleteUserHistoryHeaders: HeadersBuilder.() -> Unit = {
    append("Authorization", "Bearer " + ConfigHelper.userToken)
}
