/*
 * Tracks whether the on-screen keyboard is open for a leanback search field by catching key events
 * before the input method sees them. A DPAD_CENTER press clears the compound drawables, shows the
 * cursor, sets isKeyboardOpen and calls onKeyboardOpen; a BACK press hides the cursor, clears the
 * flag and calls onKeyboardDismiss. Both keys are still passed on afterwards.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.SearchEditText
import com.cydara.mytvsuper.atv.R
import timber.log.Timber

/**
 * This CustomSearchEditText is used to handle keyboard open / dismiss event
 */
class CustomSearchEditText(context: Context, attributeSet: AttributeSet) :
    SearchEditText(context, attributeSet) {
    /**
     * Callbacks fired from onKeyPreIme; when onKeyboardListener is null no callback is made.
     */
    interface OnKeyboardListener {
        fun onKeyboardOpen()
        fun onKeyboardDismiss()
    }

    var onKeyboardListener: OnKeyboardListener? = null
    /**
     * Set true only on DPAD_CENTER and false only on BACK, so it reflects those two keys rather
     * than the input method's real state.
     */
    var isKeyboardOpen = false

    /**
     * Picks the left drawable from text and focus: none once text is present, the white icon when
     * focused and empty, otherwise the plain icon. Focus also hides the cursor.
     */
    private fun updateSearchIcon(isFocus: Boolean) {
        when (isFocus) {
            true -> {
                isCursorVisible = false
            }
            false -> {

            }
        }
        if (!this.text.isNullOrEmpty()) {
            this.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else if (isFocus) {
            this.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(this.resources, R.drawable.search_icon_white, null),
                null,
                null,
                null
            )
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(this.resources, R.drawable.search_icon, null),
                null,
                null,
                null
            )
        }
    }


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        Timber.d("keyCode: ${event?.keyCode}")
        when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                this.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                isCursorVisible = true
                isKeyboardOpen = true
                onKeyboardListener?.onKeyboardOpen()
                // Returning false lets the event continue to the input method, so it still handles
                // the key as usual.
                return false
            }
            KeyEvent.KEYCODE_BACK -> {
                isCursorVisible = false
                isKeyboardOpen = false
                onKeyboardListener?.onKeyboardDismiss()
                return false
            }
        }
        // Any other key, and a null event, gets the default handling.
        return super.onKeyPreIme(keyCode, event)
    }

}
