package com.cydara.mytvsuper.atv.ui.details

/**
 * The subscribe prompt's button: opens the purchase page for the refused video's tags.
 */
class SubscribeDialogAction(
    private val activity: SpecialVideoDetailsActivity,
    private val subscriptionTags: List<String>
) : () -> Unit {
    override fun invoke() {
        activity.showPurchaseUrlQRCode(subscriptionTags)
    }
}
