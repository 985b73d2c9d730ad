/*
 * Focusable, bold, centred button that swaps background and text colour with focus. init applies
 * the unfocused look once, then registers a focus listener that calls updateView with each new
 * state.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R

class GeneralButton(context: Context, attr: AttributeSet): AppCompatButton(context, attr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        // With no transformation method the text shows exactly as set, without any all-caps
        // transform.
        transformationMethod = null
        updateView(false)
        setOnFocusChangeListener { _, hasFocus ->
            updateView(hasFocus)
        }
    }

    /**
     * Public so callers can force a look; the next focus change overwrites it.
     */
    fun updateView(hasFocus: Boolean) {
        if (hasFocus) {
            setBackgroundResource(R.drawable.general_button_bg_selected)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackgroundResource(R.drawable.general_button_bg)
            setTextColor(ContextCompat.getColor(context, R.color.grey_search_text))
        }
    }
}
