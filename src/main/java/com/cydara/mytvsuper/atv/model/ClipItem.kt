/*
 * Pairs clip details with customer subscriptions; subscribedItem starts null and is mutable, so it
 * can be assigned later.
 */
package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Subscription
import com.cydara.gone.model.SubscriptionsResponse
import io.swagger.client.model.ClipDetailsResponse

data class ClipItem(val clipDetails: ClipDetailsResponse,
                    val customerSubscriptions: SubscriptionsResponse,
                    var subscribedItem: Subscription? = null)
