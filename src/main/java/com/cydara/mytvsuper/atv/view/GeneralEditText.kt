/*
 * A single-line search field whose default focus, transparent background and disabled focus come
 * from XML attributes read once in the constructor. Key events seen before the IME change cursor
 * visibility and isKeyboardOpen, and tell an optional listener that the keyboard opened or closed.
 * updateState chooses the background drawable from the requested state and the attribute flags.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.leanback.widget.SearchEditText

import com.cydara.mytvsuper.atv.R

import timber.log.Timber

class GeneralEditText(context: Context, attrs: AttributeSet) : SearchEditText(context, attrs) {

    var isDefaultFocus = false
    var isTransparentBackground = false
    var isFocusDisabled = false
    /**
     * Tracks keyboard state only through onKeyPreIme: it is set on a DPAD_CENTER release and
     * cleared on a BACK release, and nothing else resets it.
     */
    var isKeyboardOpen = false
    var onKeyboardListener: OnKeyboardListener? = null

    private fun loadStateFromAttrs(attrs: AttributeSet) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.GeneralEditText, 0, 0)
        try {
            // indices into R.styleable.GeneralEditText
            isDefaultFocus = styledAttributes.getBoolean(0, false)
            isTransparentBackground = styledAttributes.getBoolean(2, false)
            isFocusDisabled = styledAttributes.getBoolean(1, false)
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Attributes are read first because the focus, background and default-focus steps below all
     * depend on the flags they set.
     */
    init {
        loadStateFromAttrs(attrs)
        if (isFocusDisabled) {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        updateState(EtState.NORMAL)

        if (isDefaultFocus) {
            postDelayed({
                requestFocus()
            }, 100)
        }

        setSingleLine(true)

        // The cursor stays hidden until a DPAD_CENTER release marks the keyboard open.
        this.isCursorVisible = false

    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {

        Timber.d("keyCode: ${event?.keyCode}")
        when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    this.isCursorVisible = false
                    isKeyboardOpen = false
                    onKeyboardListener?.onKeyboardDismiss()
                }
                // Returning false on both press and release lets the key continue to normal
                // handling; only the release changes state.
                return false
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    this.isCursorVisible = true
                    isKeyboardOpen = true
                    onKeyboardListener?.onKeyboardOpen()
                }
                return false
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Background precedence is ERROR first, then disabled, then transparent, else the search
     * selector; for example, a disabled field passed ERROR still shows the error background.
     */
    fun updateState(state: EtState) {
        setBackgroundResource(
                when {
                    state == EtState.ERROR -> {
                        R.drawable.general_edittext_error_bg_selector
                    }
                    isFocusDisabled -> {
                        R.drawable.general_edittext_disabled_bg
                    }
                    isTransparentBackground -> {
                        R.drawable.general_edittext_transparent_bg_selector
                    }
                    else -> {
                        R.drawable.et_search_selector
                    }
                }
        )

    }

    enum class EtState {
        NORMAL, ERROR
    }

    interface OnKeyboardListener {
        fun onKeyboardOpen()
        fun onKeyboardDismiss()
    }
}
