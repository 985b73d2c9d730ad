/*
 * Handles the buttons of the HKID prompt. Only the first button acts: it checks the entered text,
 * saves it, and then starts purchase after a short delay.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

class ShowHkidPopupListener(
    private val popUpFragment: PopUpFragment,
    private val activity: LivePlayerActivity,
    private val subscriptionTags: List<String>
) : PopUpOnClickListener {

    override fun onClickButton1() {
        val hkid = popUpFragment.getEditText()
        // Entries shorter than four characters get an error message, and the popup stays open.
        if (hkid.length < 4)
            popUpFragment.setErrorText(activity.getString(R.string.hkid_alert_invalid))
        else {
            popUpFragment.dismiss()
            activity.viewModel.updateHKID(hkid)
            // Purchase opens after a 100 ms delay scheduled on the container view.
            activity.binding.container.delayOnLifecycle(100L, block = ShowHkidGoToPurchase(activity, subscriptionTags))
        }
    }

    override fun onClickButton2() {
    }

    override fun onClickButton3() {
    }

    override fun onBackPressedPopUp() {
    }
}
