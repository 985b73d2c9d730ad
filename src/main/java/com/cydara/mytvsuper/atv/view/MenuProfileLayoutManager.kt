/*
 * Linear list layout manager that holds focus at the menu's edges. Right never leaves the current
 * item, up stops at the first item, and left notifies the listener.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class MenuProfileLayoutManager(context: Context,
                               private val onMenuFocusListener: OnMenuFocusListener) : LinearLayoutManager(context) {
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val position = getPosition(focused)
        var nextFocus: View? = focused
        when (direction) {
            // keep focus on the current view
            View.FOCUS_RIGHT -> return focused

            // Left leaves nextFocus set to the focused view, so focus stays put after the listener
            // is told.
            View.FOCUS_LEFT -> {
                onMenuFocusListener.leftFocus()
            }

            // Item 0 returns itself, so up cannot leave the list. Any other item uses the default
            // search.
            View.FOCUS_UP ->
                nextFocus = if (position != 0) {
                    super.onInterceptFocusSearch(focused, direction)
                } else {
                    // prevent from focusing on the next view if position is at first
                    focused
                }

            View.FOCUS_DOWN -> {
                nextFocus = super.onInterceptFocusSearch(focused, direction)
            }
            else -> {
                nextFocus = super.onInterceptFocusSearch(focused, direction)
            }
        }

        return nextFocus
    }

    interface OnMenuFocusListener {
        fun leftFocus()
    }
}
