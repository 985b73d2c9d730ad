/*
 * Launches the subscription page through the player's startForResult launcher with an empty tag
 * list, the programme id (null without details) and the upsell type's value.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.gone.model.UpsellType
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity

/**
 * Opens the subscription page for the current programme with the given
 * upsell type.
 */
internal class UpsellSubscriptionAction internal constructor(
    private val activity: VODPlayerActivity,
    private val type: UpsellType
) : () -> Unit {
    /**
     * Inside run, this is the activity, which serves as the intent's context.
     */
    override fun invoke(): Unit = activity.run {
        startForResult.launch(
            SubscriptionActivity.getIntentForSubscriptionActivityFromVODPlayer(
                this,
                arrayListOf<String>(),
                true,
                programmeDetails?.programmeId?.toInt(),
                type.upsellType
            )
        )
    }
}
