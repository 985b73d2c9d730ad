/*
 * Appends ConfigHelper's client token and user token as two headers to the HeadersBuilder it is
 * invoked with.
 */
package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

object RedeemUrlHeaders: (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
        headers.append("Tvb-Boss-User-Token", ConfigHelper.userToken)
    }
}
