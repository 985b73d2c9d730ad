/*
 * Calls displayPopUpIn4hr only when no ad is playing; if an ad is playing or there is no fragment,
 * it just sets the flag.
 */
package com.cydara.mytvsuper.atv.ui.player

fun LivePlayerActivity.kickOutTimerForLive() {
    val isInAdPlaying = tvbVideoFragment?.isInStreamAdPlaying
    if (isInAdPlaying == false) {
        displayPopUpIn4hr()
    } else {
        isDisplayPopUp4hr = true
    }
}
