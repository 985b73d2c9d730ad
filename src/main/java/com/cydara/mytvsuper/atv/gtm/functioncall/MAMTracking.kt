/*
 * A GTM custom tag that turns every entry of the tag's parameter map into a string and hands the
 * result to TrackingHelper.trackMAM.
 */
package com.cydara.mytvsuper.atv.gtm.functioncall

import com.google.android.gms.tagmanager.CustomTagProvider
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import helper.TrackingHelper
import timber.log.Timber

class MAMTracking : CustomTagProvider {

    override fun execute(map: Map<String, Any?>) {
        var result: HashMap<String, String> = HashMap()
        map.toList().forEach {
            Timber.d("[TrackingManager] MAMTracking Debug: ${it.first} = \"${it.second}\"")
            // A value that TrackingManager judges a float with a decimal part is cut to a whole
            // number, so "12.7" becomes "12". A null value becomes the text "null".
            if (TrackingManager.isFloat(it.second.toString()) && TrackingManager.hasDecimal(it.second.toString())) {
                result[it.first] = it.second.toString().toFloat().toInt().toString()
            } else {
                result[it.first] = "${it.second}"
            }
        }
        TrackingHelper.trackMAM(result)
    }
}
