/*
 * A GTM custom tag that maps the nmg_mediaEvent parameter to an Adobe MediaHeartbeat seek event
 * and forwards it to TrackingManager.adobeTrackEvent.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import timber.log.Timber

class adobeTrackEvent : CustomTagProvider {

    override fun execute(map: Map<String, Any?>) {
        Timber.d("[TrackingManager] adobeTrackEvent")
        // Only the exact strings "seekfrom" and "seekto" match. Any other value, or a missing key,
        // sends nothing.
        when (map["nmg_mediaEvent"]) {
            "seekfrom" -> TrackingManager.adobeTrackEvent(MediaHeartbeat.Event.SeekStart)
            "seekto" -> TrackingManager.adobeTrackEvent(MediaHeartbeat.Event.SeekComplete)
        }
    }
}
