/*
 * Reports display and HDMI changes to tracking whenever this receiver gets a broadcast. The work
 * runs on a GlobalScope coroutine, so onReceive returns at once. After a one-second delay it sends
 * two "userPropertyUpdate" custom events through TrackingManager: one for the resolution class and
 * one for the HDMI state with brand and year. It then refreshes the user properties with the
 * device ID, network type, bossId and the stored customer.
 */
package com.cydara.mytvsuper.atv.gtm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.extension.getBrandAndManufacturingYear
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class HdmiReceiver : Hilt_HdmiReceiver() {

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt-generated base class injects the fields inside onReceive, so this call must
        // come before customerDao or gone is read.
        super.onReceive(context, intent)

        GlobalScope.launch {
            delay(1000)

            val customer = customerDao.getCustomerInOneShot()

            hashMapOf<String, Any>()
                .let { tm ->
                    tm["type"] = "resolution_change";
                    // The value is "4k" only when Utils.isUhdTV returns true; every other device
                    // is reported as "others".
                    tm["resolution"] = if (Utils.isUhdTV(context)) "4k" else "others"
                    TrackingManager.customEvent("userPropertyUpdate", tm)
                }

            context.getBrandAndManufacturingYear().let { (b, m) ->
                hashMapOf<String, Any>()
                    .let { tm ->
                        tm["type"] = "hdmi_change";
                        tm["brandName"] = b
                        tm["manufactoryYear"] = m
                        // A broadcast without the "state" extra reads as false, so it is reported
                        // as "off".
                        tm["hdmi"] = if (intent.getBooleanExtra("state", false)) "on" else "off"
                        TrackingManager.customEvent("userPropertyUpdate", tm)
                    }
            }

            // The customer read above is passed along with the device's Settings.Secure ANDROID_ID
            // and the network type from Utils.
            TrackingManager.setUserProperty(
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                Utils.getNetworkType(context),
                gone.bossId,
                customer)
        }
    }
}
