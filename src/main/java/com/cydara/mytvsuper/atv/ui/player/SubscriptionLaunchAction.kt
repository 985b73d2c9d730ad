/*
 * Builds the subscription intent from the activity's programme details and launches it through
 * startForResult, so the result comes back to the player.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity

/**
 * Opens the subscription page for the current programme, passing the names
 * of its subscription tags.
 */
internal class SubscriptionLaunchAction internal constructor(
    private val activity: VODPlayerActivity
) : () -> Unit {
    override fun invoke() {
        activity.startForResult.launch(
            SubscriptionActivity.getIntentForSubscriptionActivityFromVODPlayer(
                activity,
                activity.programmeDetails?.tags?.filter {
                    // If programme details or tags are null, null is passed instead of a list;
                    // only tags typed subscription_tag add their nameTc.
                    it.type == "subscription_tag"
                }?.map {
                    it.nameTc
                }?.let { ArrayList(it) },
                true,
                activity.programmeDetails?.programmeId?.toInt()
            )
        )
    }
}
