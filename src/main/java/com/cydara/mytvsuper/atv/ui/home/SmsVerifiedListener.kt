/*
 * Runs after SMS verification succeeds: dismisses the PIN popup and the SMS popup, then starts
 * playback of the held episode through MainActivity.goToPlayer. It is created by
 * RedLabelCheckPinClickListener on its onClickOTC path.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listener.SMSVerificationListener
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment

class SmsVerifiedListener(private val checkPinPopUp: CheckPinPopUpFragment,
                          private val smsPopUp: SMSVerificationPopUpFragment, private val activity: MainActivity,
                          private val homeEpisodeItem: HomeEpisodeItem) : SMSVerificationListener {
    override fun onVerified() {
        checkPinPopUp.dismiss()
        smsPopUp.dismiss()
        activity.goToPlayer(homeEpisodeItem)
    }
}
