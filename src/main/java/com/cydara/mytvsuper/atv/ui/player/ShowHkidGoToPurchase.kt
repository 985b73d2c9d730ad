/*
 * Callback that ignores its view argument and opens purchase for the captured subscription tags.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.View

internal class ShowHkidGoToPurchase(
    private val activity: LivePlayerActivity,
    private val subscriptionTags: List<String>
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.goToPurchase(subscriptionTags)
    }
}
