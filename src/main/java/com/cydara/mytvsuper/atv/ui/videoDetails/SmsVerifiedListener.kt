/*
 * After SMS verification succeeds, closes both the PIN popup and the SMS popup, then continues the
 * flow.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.listener.SMSVerificationListener
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment

internal class SmsVerifiedListener(
        private val checkPinPopUp: CheckPinPopUpFragment,
        private val smsVerificationPopUp: SMSVerificationPopUpFragment,
        private val onNext: () -> Unit
) : SMSVerificationListener {
    /**
     * Both popups are dismissed before onNext runs, so the next step starts with no popup showing.
     */
    override fun onVerified() {
        checkPinPopUp.dismiss()
        smsVerificationPopUp.dismiss()
        onNext()
    }
}
