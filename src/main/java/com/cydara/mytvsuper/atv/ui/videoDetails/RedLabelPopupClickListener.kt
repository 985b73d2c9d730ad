/*
 * Handles the buttons of the parental-control PIN pop-up on the video details page. A validated
 * PIN dismisses the pop-up and runs onNext. The OTC button opens an SMS verification dialog, and
 * its result goes to a SmsVerifiedListener that gets the same pop-up and onNext. Forgotten
 * password opens the reset screen in place of the details fragment.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment

internal class RedLabelPopupClickListener(
    private val checkPinPopUp: CheckPinPopUpFragment,
    private val fragment: NewVideoDetailsFragment,
    private val onNext: () -> Unit
) : CheckPinPopUpOnClickListener {
    override fun onClickOTC() {
        // A Chinese pop-up language picks nameTc and any other language picks nameEn. A missing
        // details object gives null, which is passed on as an empty string.
        val title = when(checkPinPopUp.language) {
            Language.CHINESE.value -> {
                fragment.viewModel.videoDetailsData.value?.programmeDetails?.nameTc
            }
            else -> {
                fragment.viewModel.videoDetailsData.value?.programmeDetails?.nameEn
            }
        }
        val dialog = SMSVerificationPopUpFragment.newInstance(
            "parental",
            title.orEmpty(),
            fragment.viewModel.programmeId,
            0,
            "",
            false,
            "",
            ""
        )
        dialog.onVerifyListener = (
            SmsVerifiedListener(
                checkPinPopUp,
                dialog,
                onNext
            )
        )
        dialog.show(
            fragment.requireActivity()
                .supportFragmentManager, "SMSPopUpDialog"
        )
    }

    override fun onClickForgetPassword() {
        (fragment.activity as BaseFragmentActivity<*>).hideAndAddFragment(
            R.id.container,
            ForgetPasswordFragment(),
            fragment
        )
        checkPinPopUp.dismiss()
    }

    override fun onClickCancel() {
        checkPinPopUp.dismiss()
    }

    /**
     * The pop-up is dismissed before onNext runs, so it is already gone when the next step starts.
     */
    override fun onValidatePinSuccess() {
        checkPinPopUp.dismiss()
        onNext()
    }

    override fun onBackPressedPopUp() {
        //NO need handle on Back Pressed
    }
}
