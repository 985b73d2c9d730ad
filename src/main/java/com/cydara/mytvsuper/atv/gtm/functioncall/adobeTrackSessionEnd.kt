/*
 * A GTM custom tag that logs the call and forwards it to TrackingManager.adobeTrackSessionEnd,
 * ignoring every tag parameter.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import timber.log.Timber

class adobeTrackSessionEnd : CustomTagProvider {

    override fun execute(map: Map<String, Any?>) {
        Timber.d("[TrackingManager] adobeTrackSessionEnd")
        TrackingManager.adobeTrackSessionEnd()
    }
}
