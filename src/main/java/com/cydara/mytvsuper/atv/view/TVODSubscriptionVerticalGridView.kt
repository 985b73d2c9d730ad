/*
 * A Leanback vertical grid that lets its owner redirect downward focus at the end of the list.
 * When focus moves down from the last adapter position, the view returned by the registered
 * listener gets focus. Otherwise, or when the listener returns null, the normal grid focus search
 * runs.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView

class TVODSubscriptionVerticalGridView(context: Context, attrs: AttributeSet) :
    VerticalGridView(context, attrs) {
    interface FindFocusListener {
        fun onDownFocus(): View?
    }

    /**
     * Must be set through setFindFocusListener before the first downward focus search, since it is
     * lateinit and read on every FOCUS_DOWN.
     */
    private lateinit var findFocusListener: FindFocusListener

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }

    override fun focusSearch(focused: View, direction: Int): View {

        return if (layoutManager != null) {
            val position = layoutManager!!.getPosition(focused)
            var view: View? = null
            if (direction == FOCUS_DOWN) {
                val newView = findFocusListener.onDownFocus()
                // Only the last position redirects: with 5 items, focus on position 4 goes to the
                // listener's view, while position 3 stays in the grid.
                if (newView != null && position == (layoutManager?.itemCount ?: 0) - 1) {
                    view = newView
                }
            }
            view ?: super.focusSearch(focused, direction)
        } else {
            super.focusSearch(focused, direction)
        }
    }
}
