/*
 * Pairs a Subscription with a flag saying whether to show an upgrade.
 */
package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Subscription

class SubscriptionData(
    val subscription: Subscription,
    val showUpgrade: Boolean,
)
