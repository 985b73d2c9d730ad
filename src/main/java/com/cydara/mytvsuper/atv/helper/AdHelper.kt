package com.cydara.mytvsuper.atv.helper

import android.content.Context
import com.cydara.mytvsuper.atv.player.AdManager

/**
 * Ad identity for the ad requests: init looks up the advertising id again (also after the stored
 * data is cleared), destroy drops it when the shell closes.
 */
object AdHelper {
    fun init(context: Context) {
        AdManager.getAdid(context.applicationContext ?: context)
    }

    fun destroy() {
        AdManager.adInfo = null
    }
}
