/*
 * Replaces any error with a freshly built default ChannelResponse, ignoring the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.ChannelResponse

internal object EmptyChannelResponseOnError : (Throwable) -> ChannelResponse {
    override fun invoke(it: Throwable) = ChannelResponse()
}
