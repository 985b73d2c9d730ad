/*
 * Handles the buttons of a popup that asks for a four-character entry. The first button checks the
 * entry, dismisses the popup, passes the text to the activity's view model through updateHKID and
 * then runs onNext.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

class HkidPopupClickListener(
    private val popUpFragment: PopUpFragment,
    private val activity: MainActivity,
    private val onNext: () -> Unit,
) : PopUpOnClickListener {

    override fun onClickButton1() {
        // Length is the only check: three or five characters show the invalid message and return
        // before the popup is dismissed.
        if (popUpFragment.getEditText().length != 4) {
            popUpFragment.setErrorText(activity.getString(R.string.hkid_alert_invalid))
            return
        }
        popUpFragment.dismiss()
        activity.viewModel.updateHKID(popUpFragment.getEditText())
        onNext()
    }

    override fun onClickButton2() {
    }

    override fun onBackPressedPopUp() { }
    override fun onClickButton3() {
    }
}
