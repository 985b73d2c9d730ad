/*
 * Replaces any error with a freshly built default EpisodeListResponse, ignoring the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.EpisodeListResponse

internal object EmptyEpisodeListOnError : (Throwable) -> EpisodeListResponse {
    override fun invoke(it: Throwable) = EpisodeListResponse()
}
