/*
 * Reacts to the PIN-check popup shown before an episode plays. A correct PIN dismisses the popup
 * and starts playback. The OTC button opens an SMS verification popup, whose SmsVerifiedListener
 * does the same once verification succeeds. Forget password opens the reset screen in the main
 * container, cancel only dismisses, and back does nothing.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.fragment.app.Fragment

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityMainBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment

class RedLabelCheckPinClickListener(
    private val checkPinPopUp: CheckPinPopUpFragment, private val homeEpisodeItem: HomeEpisodeItem,
    private val activity: MainActivity
) : CheckPinPopUpOnClickListener {


    override fun onValidatePinSuccess() {
        checkPinPopUp.dismiss()
        activity.goToPlayer(homeEpisodeItem)
    }

    override fun onClickOTC() {
        // The title shown in the SMS popup follows the popup's language: Chinese uses nameTc, any
        // other language uses nameEn, and an absent name becomes an empty string.
        val programmeTitle: String = if (checkPinPopUp.language == Language.CHINESE.value)
            homeEpisodeItem.programmeDetails?.nameTc ?: ""
        else
            homeEpisodeItem.programmeDetails?.nameEn ?: ""
        val smspopup = SMSVerificationPopUpFragment.newInstance(
            "parental", programmeTitle,
            homeEpisodeItem.episode.programmeId.toInt(), 0, "", isTvod = false,
            randomPurchaseId = "",
            planCode = ""
        )
        // The listener holds both popups so it can dismiss them together before playing.
        smspopup.onVerifyListener = SmsVerifiedListener(checkPinPopUp, smspopup, activity, homeEpisodeItem)

        smspopup.show(activity.supportFragmentManager, "SMSPopUpDialog")

    }

    override fun onClickForgetPassword() {
        // The cast requires MainActivity to be a BaseFragmentActivity of ActivityMainBinding.
        val activity = activity as BaseFragmentActivity<ActivityMainBinding>
        // The fragment currently in R.id.container is handed to hideAndAddFragment, and the !!
        // requires one to be present there.
        val lastFragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
        activity.hideAndAddFragment(R.id.container, ForgetPasswordFragment(), lastFragment!!)
        checkPinPopUp.dismiss()
    }

    override fun onClickCancel() {
        checkPinPopUp.dismiss()
    }

    override fun onBackPressedPopUp() { }
}
