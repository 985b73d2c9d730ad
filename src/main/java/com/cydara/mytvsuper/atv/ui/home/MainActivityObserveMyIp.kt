/*
 * Handles each observed MyIP result: a non-null IP always updates the tracking identity with the
 * activity's customer. On the first such IP, it also sends a userPropertyUpdate app_start event
 * with device brand, manufacturing year and IP, and sets user properties.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.provider.Settings

import com.cydara.gone.model.MyIP
import com.cydara.mytvsuper.atv.extension.getBrandAndManufacturingYear
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.Utils

internal class MainActivityObserveMyIp(
  private val activity: MainActivity
) : (MyIP) -> Unit {
  override fun invoke(it: MyIP) {
      // A null ip skips all of this, so menuInited stays false until an IP arrives.
      it.ip?.let { ip ->
        TrackingManager.updateIdentity(ip, activity.customer)
        // The flag is set before the events go out, so later IP emissions only refresh the
        // identity.
        if (!activity.menuInited) {
          activity.menuInited = true
          val brandAndManufacturingYear = activity.getBrandAndManufacturingYear()
          TrackingManager.customEvent(
            "userPropertyUpdate",
            hashMapOf(
              "scnID" to "Home",
              "scnLabel" to "Home",
              "type" to "app_start",
              "label" to "update_user_property",
              "resID" to "app_start",
              "brandName" to brandAndManufacturingYear.first,
              "manufactoryYear" to brandAndManufacturingYear.second,
              "ipAddress" to ip,
            )
          )
          TrackingManager.setUserProperty(
            Settings.Secure.getString(
              activity.getContentResolver(), Settings.Secure.ANDROID_ID
            ), Utils.getNetworkType(activity),
            activity.gone.bossId,
            activity.customer
          )
        }
      }
    }
}
