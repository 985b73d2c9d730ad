/*
 * A GTM custom tag that sends an Adobe trackAction call. It first passes the tag map through
 * TrackingManager.updateVideoSessionIdAndECID. It takes the action name from one key and turns the
 * remaining entries into string context data.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import timber.log.Timber

class adobeTrackAction : CustomTagProvider {

    override fun execute(m: Map<String, Any?>) {
        var result: MutableMap<String, String> = HashMap()
        var action: String = ""
        TrackingManager.updateVideoSessionIdAndECID(m).toList().forEach {
            Timber.d("[TrackingManager] adobeTrackAction Debug: ${it.first} = \"${it.second}\"")
            // The key must match exactly. Its entry becomes the action name and is kept out of the
            // context data.
            if (it.first == "nmg_trackActionEventName") {
                action = "${it.second}"
            } else {
                // toInt truncates toward zero, so "3.9" is sent as "3" and "-3.9" as "-3".
                if (TrackingManager.isFloat(it.second.toString()) && TrackingManager.hasDecimal(it.second.toString())) {
                    result[it.first] = it.second.toString().toFloat().toInt().toString()
                } else {
                    result[it.first] = "${it.second}"
                }
            }
        }
        MobileCore.trackAction(action, result)
    }
}
