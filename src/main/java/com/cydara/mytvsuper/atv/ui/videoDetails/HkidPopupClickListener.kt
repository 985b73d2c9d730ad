/*
 * Handles the HKID entry popup: the first button checks the input, and the other buttons and back
 * do nothing.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

internal class HkidPopupClickListener(
        private val popUpFragment: PopUpFragment,
        private val fragment: NewVideoDetailsFragment,
        private val onNext: () -> Unit
) : PopUpOnClickListener {

    override fun onClickButton1() = popUpFragment.let { popUp ->
        popUp.run {
            // Only input of exactly four characters is accepted; any other length shows the error
            // text and keeps the popup open.
            when (getEditText().length == 4) {
                false -> fragment.getString(R.string.hkid_alert_invalid).let { text ->
                    setErrorText(text)
                }
                else -> {
                    // The popup is dismissed first, then the entered text is saved, then the next
                    // step runs.
                    popUp.dismiss()
                    fragment.viewModel.updateHKID(getEditText())
                    onNext()
                }
            }
        }
    }

    override fun onClickButton2() {}

    override fun onClickButton3() {}

    override fun onBackPressedPopUp() {}
}
