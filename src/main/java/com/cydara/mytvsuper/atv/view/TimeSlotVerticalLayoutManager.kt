/*
 * A vertical list layout manager that takes over up and down focus moves so focus steps one
 * adapter position at a time. onInterceptFocusSearch picks the neighbour row and skips unfocusable
 * rows by searching again from them. It then calls the RecyclerView's smoothScrollToPosition,
 * which reaches this class's override and runs the shared CenterSmoothScroller to bring the row to
 * the list's centre. While the list is still scrolling, focus stays on the current row.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class TimeSlotVerticalLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView
) : LinearLayoutManager(
    context
) {
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            val position = getPosition(focused)
            var sibling: View? = null
            when (direction) {
                View.FOCUS_UP -> {
                    val nextPosition = position - 1
                    sibling = findViewByPosition(nextPosition)

                    // Focus stays on the current row when the neighbour is not laid out, has no
                    // adapter position, or the list is not idle, so a new step cannot start before
                    // the running scroll settles.
                    if (sibling == null || getPosition(sibling) == RecyclerView.NO_POSITION || recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        sibling = findViewByPosition(position)
                    } else {
                        if (sibling.isFocusable) {
                            recyclerView.smoothScrollToPosition(nextPosition)
                        } else {
                            // An unfocusable row is passed over by running the same search from
                            // it. This continues until a focusable laid-out row or the edge of the
                            // laid-out rows is reached.
                            sibling = onInterceptFocusSearch(sibling, direction)
                        }
                    }
                    return sibling
                }
                View.FOCUS_DOWN -> {
                    val nextPosition = position + 1
                    sibling = findViewByPosition(nextPosition)

                    if (sibling == null || getPosition(sibling) == RecyclerView.NO_POSITION || recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        sibling = findViewByPosition(position)
                    } else {
                        if (sibling.isFocusable) {
                            recyclerView.smoothScrollToPosition(nextPosition)
                        } else {
                            sibling = onInterceptFocusSearch(sibling, direction)
                        }
                    }
                    return sibling
                }
            }

        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    /**
     * One scroller instance is reused; each call only resets its target position before starting
     * it.
     */
    private val centerSmoothScroller =
        CenterSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {

        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Offset that moves the view's centre onto the box centre: box 0..1000 and view
            // 100..300 give 500 - 200 = 300 pixels.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel scale inversely with screen density, so at 320 dpi each pixel
            // takes 0.0625 ms.
            return 20f / displayMetrics.densityDpi
        }
    }
}
