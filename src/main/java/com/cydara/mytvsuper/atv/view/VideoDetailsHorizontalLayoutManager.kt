/*
 * A horizontal list layout manager that hands up and down moves, and left moves from the first
 * item, to an OnFocusListener. Otherwise it moves left or right one item at a time by smooth
 * scrolling. The RecyclerView's smoothScrollToPosition reaches this class's override, which builds
 * a fresh CenterSmoothScroller that aligns the target item's start with the list's start. While a
 * scroll is running, focus is held on the current item.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class VideoDetailsHorizontalLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onFocusListener: OnFocusListener
) : LinearLayoutManager(
    context,
    HORIZONTAL,
    false
) {
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            val position = getPosition(focused)
            var sibling: View? = null
            when (direction) {
                View.FOCUS_UP -> {
                    return onFocusListener.focusUp()
                }
                View.FOCUS_DOWN -> {
                    return onFocusListener.focusDown()
                }
                View.FOCUS_LEFT -> {
                    // At position 0 the listener decides; its default focusLeft returns null,
                    // which lets the normal focus search go on.
                    if (position == 0) return onFocusListener.focusLeft()
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        // After starting the scroll, sibling stays null, so the RecyclerView goes
                        // on with its own focus search for the left move. When the list is not
                        // idle, the current item is returned instead to hold focus.
                        recyclerView.smoothScrollToPosition(position - 1)
                    } else {
                        sibling = findViewByPosition(position)
                    }
                    return sibling
                }
                View.FOCUS_RIGHT -> {
                    sibling = findViewByPosition(position + 1)

                    // Right keeps focus on the current item when the next item is not laid out,
                    // has no adapter position, or the list is still scrolling. Otherwise it
                    // returns the next item and starts scrolling to it.
                    if (sibling == null || getPosition(sibling) == RecyclerView.NO_POSITION || recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        sibling = findViewByPosition(position)
                    } else {
                        recyclerView.smoothScrollToPosition(position + 1)
                    }
                    return sibling
                }
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    private class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Aligns the view's start edge with the box start: box start 0 and view start 240 give
            // -240.
            return boxStart - viewStart
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 50 / densityDpi milliseconds per pixel, which gives 0.15625 ms at 320 dpi.
            return 50f / displayMetrics.densityDpi
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller is built from the RecyclerView's context on every call, unlike the
        // vertical managers, which reuse one instance.
        val centerSmoothScroller =
            CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }


    interface OnFocusListener {
        fun focusUp(): View?
        fun focusDown(): View?
        fun focusLeft(): View? {
            return null
        }
    }

}
