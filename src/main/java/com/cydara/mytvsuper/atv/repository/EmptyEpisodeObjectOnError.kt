/*
 * Replaces any error with a freshly built default V2EpisodeIdResponse, ignoring the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.V2EpisodeIdResponse

internal object EmptyEpisodeObjectOnError : (Throwable) -> V2EpisodeIdResponse {
    override fun invoke(it: Throwable) = V2EpisodeIdResponse()
}
