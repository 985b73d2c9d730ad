/*
 * Builds a SuperPopUp through its Builder and wraps it in a PopUpFragment. It then attaches a
 * PopUpOnClickListener that forwards button and back presses to the caller's lambdas, passing the
 * fragment along. Finally it shows the fragment on the stored activity's supportFragmentManager
 * under the tag "PopUpDialog". setActivityForPopUpDelegate has to run before any show call. If it
 * has not, the fragment is still built, configured and returned, but never shown.
 */
package com.cydara.mytvsuper.atv.delegate

import androidx.fragment.app.FragmentActivity
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp

/**
 * The delegate class for showing PopUpDialog
 * */
class PopUpDelegateImpl : PopUpDelegate {

    /**
     * Null until setActivityForPopUpDelegate runs. Both show methods read it at call time, so a
     * later call to the setter redirects later dialogs to the new activity.
     */
    private var activity: FragmentActivity? = null

    override fun setActivityForPopUpDelegate(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun showOneBtnDialog(
        title: String?,
        msg: String?,
        btn1Text: String?,
        btn1Action: ((PopUpFragment) -> Unit)?,
        backPressed: ((PopUpFragment) -> Unit)?,
        isCancelable: Boolean,
    ): PopUpFragment {
        // A null msg becomes an empty string before it reaches the builder. A null btn1Text is
        // passed through unchanged.
        val fragment = SuperPopUp.Builder()
            .setPopUpType(PopUpType.ONE_BUTTON)
            .setMessage(msg ?: "")
            .setButton1Text(btn1Text)
            .build()
            .let {
                PopUpFragment.newInstance(it)
            }
        // Set before show, so the dialog's cancel behaviour follows the caller's flag from its
        // first display.
        fragment.isCancelable = isCancelable
        // The listener captures fragment, which is already assigned at this point. Each callback
        // therefore hands the lambda the same dialog that fired it, and a null lambda makes the
        // press a no-op.
        fragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                btn1Action?.invoke(fragment)
            }

            // A ONE_BUTTON pop-up has only the first button, so presses reported for buttons 2 and
            // 3 are ignored.
            override fun onClickButton2() {

            }

            override fun onClickButton3() {

            }

            override fun onBackPressedPopUp() {
                backPressed?.invoke(fragment)
            }
        }
        // With no stored activity, nothing is shown and the caller just gets back the unshown
        // fragment.
        activity?.let {
            fragment.show(it.supportFragmentManager, "PopUpDialog")
        }
        return fragment
    }

    override fun showTwoBtnDialog(
        title: String?,
        msg: String?,
        btn1Text: String?,
        btn2Text: String?,
        btn1Action: ((PopUpFragment) -> Unit)?,
        btn2Action: ((PopUpFragment) -> Unit)?,
        backPressed: ((PopUpFragment) -> Unit)?,
        requestFocusingBtn: PopUpButton,
        isCancelable: Boolean,
    ): PopUpFragment {
        // Same flow as showOneBtnDialog, plus the second button's text and which button requests
        // focus (BUTTON_2 by default).
        val fragment = SuperPopUp.Builder()
            .setPopUpType(PopUpType.TWO_BUTTONS)
            .setMessage(msg ?: "")
            .setButton1Text(btn1Text)
            .setButton2Text(btn2Text)
            .setRequestFocusingBtn(requestFocusingBtn)
            .build()
            .let {
                PopUpFragment.newInstance(it)
            }
        fragment.isCancelable = isCancelable
        fragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                btn1Action?.invoke(fragment)
            }

            override fun onClickButton2() {
                btn2Action?.invoke(fragment)
            }

            // TWO_BUTTONS has no third button, so this press does nothing.
            override fun onClickButton3() {

            }

            override fun onBackPressedPopUp() {
                backPressed?.invoke(fragment)
            }
        }
        activity?.let {
            fragment.show(it.supportFragmentManager, "PopUpDialog")
        }

        return fragment
    }
}
