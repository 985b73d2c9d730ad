/*
 * Fragment-result callback that reloads the video details page once a purchase completes, and
 * notifies the view model first when the title is TVOD.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.os.Bundle

import timber.log.Timber

internal class PurchaseCompleteResultListener(private val fragment: NewVideoDetailsFragment): (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // A missing flag reads as false, so nothing happens.
        if (result.getBoolean("purchase_complete", false)) {
            Timber.d("[newVideoDetails] Refresh page")
            if (fragment.isTVOD()) {
                fragment.viewModel.setTvodPurchaseSuccessPublishSubject()
            }
            fragment.fetchData()
        }
    }
}
