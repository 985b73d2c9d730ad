/*
 * Click handler for a channel checkout result: it hides the disclaimer image, then either starts
 * playback directly or first shows a non-cancelable 4K dialog. Every path ends with
 * updateChannelUI, setConcurrentControl and initializePlayer in that order, so the player starts
 * only after either dialog button is pressed.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.View

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

import androidx.lifecycle.lifecycleScope

import io.swagger.client.model.ChannelCheckoutResponse

import kotlinx.coroutines.launch

class ChannelCheckoutAction(
    private val activity: LivePlayerActivity,
    private val response: ChannelCheckoutResponse,
) : (View) -> Unit {

    override fun invoke(value: View) {
        activity.binding.ivDisclaimerImage.visibility = View.GONE
        // 4K channels on a non-UHD TV get a warning before playback starts
        if (response.isIs4k == true && !Utils.isUhdTV(activity.applicationContext) && activity.show4kPopUp) {
            activity.showTwoBtnDialog(
                msg = activity.getString(R.string.linear_player_4k_required),
                btn1Text = activity.getString(R.string.button_understand),
                btn2Text = activity.getString(R.string.button_understand_and_do_not_show),
                btn1Action = {
                    activity.updateChannelUI()
                    activity.setConcurrentControl()
                    activity.initializePlayer()
                },
                btn2Action = {
                    activity.show4kPopUp = false
                    activity.lifecycleScope.launch {
                        DataStoreManager(activity).saveToDataStore(DataStoreManager.SHOW4KPOPUP, false)
                    }
                    activity.updateChannelUI()
                    activity.setConcurrentControl()
                    activity.initializePlayer()
                },
                isCancelable = false
            )
        } else {
            activity.updateChannelUI()
            activity.setConcurrentControl()
            activity.initializePlayer()
        }
    }
}
