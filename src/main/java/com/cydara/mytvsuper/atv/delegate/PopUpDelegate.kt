/*
 * Declares how callers show one-button and two-button pop-up dialogs from a host activity. Each
 * show call returns the PopUpFragment it creates, and every button or back-press lambda receives
 * that same fragment, so callers can keep a handle to it or close it from inside a callback.
 */
package com.cydara.mytvsuper.atv.delegate

import androidx.fragment.app.FragmentActivity
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.PopUpButton

/**
 * The interface for showing PopUpDialog
 * */
interface PopUpDelegate {
    /**
     * Stores the activity whose fragment manager later show calls use.
     */
    fun setActivityForPopUpDelegate(activity: FragmentActivity)

    fun showOneBtnDialog(
        title: String? = null,
        msg: String? = null,
        btn1Text: String? = null,
        btn1Action: ((PopUpFragment) -> Unit)? = null,
        backPressed: ((PopUpFragment) -> Unit)? = null,
        isCancelable: Boolean = true,
    ): PopUpFragment

    /**
     * Every parameter has a default, so callers name only what they need. Focus goes to the second
     * button unless requestFocusingBtn says otherwise.
     */
    fun showTwoBtnDialog(
        title: String? = null,
        msg: String? = null,
        btn1Text: String? = null,
        btn2Text: String? = null,
        btn1Action: ((PopUpFragment) -> Unit)? = null,
        btn2Action: ((PopUpFragment) -> Unit)? = null,
        backPressed: ((PopUpFragment) -> Unit)? = null,
        requestFocusingBtn: PopUpButton = PopUpButton.BUTTON_2,
        isCancelable: Boolean = true,
    ): PopUpFragment
}
