/*
 * Vertical list layout manager that turns up and down key presses into page-by-page scrolling
 * through an MGMPagerSnapHelper, and passes left presses to a listener. A page move starts only
 * while the RecyclerView is idle. During a scroll, up keeps focus on the current item and down
 * uses the default search.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.helper.MGMPagerSnapHelper

class MGMOfferStatusLayoutManager(context: Context, private val recyclerView: RecyclerView, private val pagerSnapHelper: MGMPagerSnapHelper, private val onMGMStatusFocusListener: OnMGMStatusFocusListener?)
    : LinearLayoutManager(context, VERTICAL, false) {

    interface OnMGMStatusFocusListener {
        fun leftFocus()
    }

    /**
     * After notifying the listener, left always keeps focus where it is. Directions other than
     * left, up and down use the default search.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val position = getPosition(focused)
        var nextFocus: View? = focused

        when (direction) {
            View.FOCUS_LEFT -> {
                onMGMStatusFocusListener?.leftFocus()
                return nextFocus
            }

            View.FOCUS_UP -> {
                // back
                if (position != 0) {
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        pagerSnapHelper.smoothScrollToPosition(this, position - 1)
                        // display previous page's first item
                        nextFocus = pagerSnapHelper.findSnapView(this)
                    } else {
                        nextFocus = findViewByPosition(position)
                    }
                }
                return nextFocus
            }

            View.FOCUS_DOWN -> {

                // When idle, pressing down on position 3 asks the helper to scroll to position 4,
                // then hands focus to the view the helper reports as snapped at that moment.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // move to next page
                    pagerSnapHelper.smoothScrollToPosition(this, position + 1)

                    // display next page's first item
                    nextFocus = pagerSnapHelper.findSnapView(this)
                    return nextFocus
                }
                return super.onInterceptFocusSearch(focused, direction)
            }

            else -> {
                return super.onInterceptFocusSearch(focused, direction)
            }
        }
    }
}
