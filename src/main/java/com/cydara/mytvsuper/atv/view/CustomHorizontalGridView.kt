/*
 * Leanback horizontal grid that slows scrolling while left or right is held down. During a long
 * press, repeated left and right events pass through at most once per timeDelayH milliseconds, and
 * the rest are consumed. All other events go straight to the grid.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.leanback.widget.HorizontalGridView

import com.cydara.mytvsuper.atv.R

open class CustomHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {

    private var lastKeyDownTime: Long = 0
    // delay for receiving events, in milliseconds
    private var timeDelayH = 300

    private var isLongPressed = false

    private fun loadStateFromAttrs(attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomHorizontalGridView, 0, 0
        )

        try {
            // Reads the first attribute of the styleable by index, defaulting to 300 ms when it is
            // unset.
            timeDelayH = ta.getInteger(0, 300)
        } finally {
            ta.recycle()
        }
    }


    init {
        loadStateFromAttrs(attrs)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.isLongPress) {
            isLongPressed = true
        }

        // A fresh press (repeat count 0) clears the flag, so only repeats that follow a long-press
        // event are throttled.
        if (event.repeatCount == 0) {
            isLongPressed = false
        }

        if (isLongPressed) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val currentTime: Long = System.currentTimeMillis()
                    // Example: with a 300 ms delay, repeats arriving 100 and 200 ms after the last
                    // passed event are dropped, and the one at 300 ms goes through.
                    return if (currentTime - lastKeyDownTime >= timeDelayH) {
                        lastKeyDownTime = currentTime
                        super.dispatchKeyEvent(event)
                    } else {
                        true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

}
