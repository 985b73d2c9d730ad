/*
 * Timer callback that ignores its Long argument and calls displayPopUpIn30hr. If an ad is playing
 * or the fragment is null, it only sets isDisplayPopUp30hr.
 */
package com.cydara.mytvsuper.atv.ui.player

class KickOutTimerForVodLiveAction(
    private val activity: LivePlayerActivity,
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        val isInAdPlaying = activity.tvbVideoFragment?.isInStreamAdPlaying
        if (isInAdPlaying == false) {
            activity.displayPopUpIn30hr()
        } else {
            activity.isDisplayPopUp30hr = true
        }
    }
}
