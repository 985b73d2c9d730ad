/*
 * Focusable, bold, centred button whose background and text colour follow focus. When focused it
 * uses the selected drawable with azure text. Otherwise it uses the plain drawable with white
 * text.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.dpToPx

class PopUpTNCButton(context: Context, attr: AttributeSet) : AppCompatButton(context, attr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER
        // Padding is 23 dp on the sides and 6 dp top and bottom, converted to pixels for this
        // context.
        setPadding(context.dpToPx(23), context.dpToPx(6), context.dpToPx(23), context.dpToPx(6))
        textSize = 14f
        setTypeface(null, Typeface.BOLD)

        // The unfocused look is applied first, so the button is styled before any focus change
        // arrives.
        updateView(false)
        setOnFocusChangeListener { _, hasFocus ->
            updateView(hasFocus)
        }
    }

    private fun updateView(hasFocus: Boolean) {
        if (hasFocus) {
            setBackgroundResource(R.drawable.pop_up_tnc_button_bg_selected)
            setTextColor(ContextCompat.getColor(context, R.color.blue_azure_radiance))
        } else {
            setBackgroundResource(R.drawable.pop_up_tnc_button_bg)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
