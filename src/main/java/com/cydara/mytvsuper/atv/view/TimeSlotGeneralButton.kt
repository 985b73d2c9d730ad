/*
 * A bold, centred button that is focusable by remote and by touch, and that swaps its background
 * and text colour as it gains or loses focus.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R

class TimeSlotGeneralButton(context: Context, attr: AttributeSet) : AppCompatButton(context, attr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        // Applies the unfocused look during construction, so the button is styled before any focus
        // event arrives.
        updateView(false)
        setOnFocusChangeListener { _, hasFocus ->
            updateView(hasFocus)
        }
    }

    /**
     * Public so callers can set the look directly; the next focus change overrides it through the
     * listener set in init.
     */
    fun updateView(isFocused: Boolean) {
        if (isFocused) {
            setBackgroundResource(R.drawable.timeslot_button_selected_bg)
            setTextColor(ContextCompat.getColor(context, R.color.black_70))
        } else {
            setBackgroundResource(R.drawable.general_button_bg)
            setTextColor(ContextCompat.getColor(context, R.color.grey_search_text))
        }
    }

}
