/*
 * Popup listener that dismisses the popup on its first button or on back; the other two buttons do
 * nothing.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

class NotForKidsPopupClickListener(private val popUpFragment: PopUpFragment) : PopUpOnClickListener {

    override fun onClickButton1() {
        popUpFragment.dismiss()
    }
    override fun onBackPressedPopUp() { popUpFragment.dismiss() }

    override fun onClickButton2() {
    }
    override fun onClickButton3() {
    }
}
