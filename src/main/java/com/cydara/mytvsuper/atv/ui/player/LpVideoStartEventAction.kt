/*
 * Reports a video start event with the current channel number; a null channel sends "null".
 */
package com.cydara.mytvsuper.atv.ui.player

class LpVideoStartEventAction(
    private val activity: LivePlayerActivity,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.lpVideoStartEvent(activity.currentChannel?.channelNo.toString())
    }
}
