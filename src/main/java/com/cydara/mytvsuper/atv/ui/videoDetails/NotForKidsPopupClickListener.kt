/*
 * Closes the popup on the first button or on back; the second and third buttons do nothing.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment

internal class NotForKidsPopupClickListener(
        private val popUpFragment: PopUpFragment
) : PopUpOnClickListener {
    override fun onClickButton1() = popUpFragment.dismiss()

    override fun onClickButton2() {}

    override fun onClickButton3() {}

    override fun onBackPressedPopUp() {
        popUpFragment.dismiss()
    }

}
