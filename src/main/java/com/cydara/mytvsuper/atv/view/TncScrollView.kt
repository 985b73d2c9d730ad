/*
 * A scroll view that keeps focus on itself when up, left or right is pressed, and reports right
 * presses to an optional listener. Down and any other direction use the normal ScrollView focus
 * search.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class TncScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    interface ScrollViewFocusListener {
        fun onRightFocus()
    }

    var scrollViewFocusListener: ScrollViewFocusListener? = null

    override fun focusSearch(direction: Int): View? {
        return when (direction) {
            View.FOCUS_UP -> {
                this
            }
            View.FOCUS_LEFT -> {
                this
            }
            View.FOCUS_RIGHT -> {
                // The listener is told first, yet this method still returns this view; any focus
                // change on a right press must come from the listener itself.
                scrollViewFocusListener?.onRightFocus()
                this
            }
            else -> {
                super.focusSearch(direction)
            }
        }
    }

}
