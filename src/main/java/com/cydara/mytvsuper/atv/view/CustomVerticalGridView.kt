/*
 * Slows up and down scrolling in a leanback vertical grid while a D-pad key is held. A long press
 * sets a flag that stays on until an event with repeat count zero arrives. While the flag is on,
 * up and down events are forwarded at most once per timeDelay milliseconds and the rest are
 * consumed.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView
import com.cydara.mytvsuper.atv.R

open class CustomVerticalGridView(context: Context, attrs: AttributeSet) : VerticalGridView(context, attrs) {
    private var lastKeyDownTime: Long = 0
    /**
     * Minimum gap between forwarded repeats; replaced in init by the styleable value, which also
     * defaults to 300.
     */
    private var timeDelay: Int = 300 //ms
    private var isLongPressed = false

    init {
        loadStateFromAttrs(attrs)
    }

    private fun loadStateFromAttrs(attrs: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomVerticalGridView,
            0,
            0
        )

        try {
            timeDelay = ta.getInteger(0, 300)

        } finally {
            ta.recycle()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        if (event.isLongPress)
            isLongPressed = true
        // A fresh press clears the flag, so throttling covers only the repeats of one held key.
        if (event.repeatCount == 0)
            isLongPressed = false

        // While a long press repeats, throttle up/down key events to one per timeDelay
        if (isLongPressed) {
            when (event.keyCode){
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val currentTime = System.currentTimeMillis()
                    return when {
                        // Example with 300: after a forwarded event at t=1000, repeats at 1100 and
                        // 1250 are consumed by returning true, and the one at 1300 is forwarded
                        // and becomes the new reference.
                        currentTime - lastKeyDownTime >= timeDelay -> {
                            lastKeyDownTime = currentTime
                            super.dispatchKeyEvent(event)
                        }
                        else -> true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
