/*
 * Handles the concurrent-play helper kicking the user out: it tears down the live player
 * fragments, then requests upsell options for the watched status.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus

class ConcurrentControlListener(private val activity: LivePlayerActivity) :
    PlayerConcurrentHelper.ConcurrentListener {

    override fun onKickedOutUser(videoWatchedStatus: VideoWatchedStatus?) {
        val tvbFragment = activity.tvbVideoFragment
        // The inner player fragment is force-stopped and cleared before its parent fragment is
        // cleared.
        tvbFragment?.playerFragment?.let {
            it.forceStop()
            activity.clearFragment(it)
        }
        tvbFragment?.let {
            activity.clearFragment(it)
        }
        activity.tvbVideoFragment = null
        activity.viewModel.getAvailableUpsellTypes(videoWatchedStatus)
    }
}
