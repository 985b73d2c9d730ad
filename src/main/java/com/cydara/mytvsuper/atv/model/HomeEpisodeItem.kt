/*
 * Bundles one episode with nullable programme details and customer subscriptions. subscribedItem
 * defaults to null, and only episode must be non-null.
 */
package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Subscription
import com.cydara.gone.model.SubscriptionsResponse

import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.V2EpisodeIdResponse

data class HomeEpisodeItem (
    val programmeDetails : ProgrammeDetailResponse?,
    val customerSubscriptions: SubscriptionsResponse?,
    var subscribedItem: Subscription? = null,
    var episode: V2EpisodeIdResponse
)
