/*
 * Replaces any error with a SubscriptionsResponse whose subscriptions are null, ignoring the
 * throwable.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.SubscriptionsResponse

internal object EmptySubscriptionsOnError : (Throwable) -> SubscriptionsResponse {
    override fun invoke(it: Throwable) = SubscriptionsResponse(subscriptions = null)
}
