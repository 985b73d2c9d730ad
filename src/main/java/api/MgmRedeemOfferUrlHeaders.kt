/*
 * Adds the BOSS client and user tokens from ConfigHelper to MGM programs request headers.
 */
package api

import helper.ConfigHelper

import io.ktor.http.HeadersBuilder

internal val mgmRedeemOfferUrlHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
    append("Tvb-Boss-User-Token", ConfigHelper.userToken)
}
