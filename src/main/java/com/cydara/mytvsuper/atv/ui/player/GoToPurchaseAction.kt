/*
 * Callback that opens the purchase flow with an empty tag list, passes on the upsell type, and
 * finishes the player on return.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.gone.model.UpsellType

import java.util.ArrayList

class GoToPurchaseAction(
    private val activity: LivePlayerActivity,
    private val upsellType: UpsellType,
) : () -> Unit {

    override fun invoke() {
        activity.goToPurchase(
            subscriptionTags = ArrayList(),
            isFinishPlayerAfterReturn = true,
            upsellType = upsellType.upsellType
        )
    }
}
