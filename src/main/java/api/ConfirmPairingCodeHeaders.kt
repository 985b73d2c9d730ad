/*
 * Adds the client token and user token as two custom request headers.
 */
package api

import helper.ConfigHelper

import io.ktor.http.HeadersBuilder

internal val ConfirmPairingCodeHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
