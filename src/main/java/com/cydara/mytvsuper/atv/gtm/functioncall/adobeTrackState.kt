/*
 * A GTM custom tag that sends an Adobe trackState call. It first passes the tag map through
 * TrackingManager.updateVideoSessionIdAndECID. It takes the screen name from one key and turns the
 * other entries into string context data.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import timber.log.Timber

class adobeTrackState: CustomTagProvider {

    override fun execute(map: Map<String, Any?>) {
        var result: MutableMap<String, String> = HashMap()
        var screenName : String = ""
        TrackingManager.updateVideoSessionIdAndECID(map).toList().forEach {
            Timber.d("[TrackingManager] adobeTrackState Debug: ${it.first} = \"${it.second}\"")
            // The key must match exactly. Its entry becomes the screen name and is left out of the
            // context data.
            if (it.first == "nmg_trackStateScreenName") {
                screenName = "${it.second}"
            } else {
                // As in the action tag, a decimal value such as "7.5" is truncated to "7" before
                // it is sent.
                if (TrackingManager.isFloat(it.second.toString()) && TrackingManager.hasDecimal(it.second.toString())) {
                    result[it.first] = it.second.toString().toFloat().toInt().toString()
                } else {
                    result[it.first] = "${it.second}"
                }
            }
        }
        MobileCore.trackState(screenName, result)
    }
}
