/*
 * A vertical list layout manager that moves focus one row at a time with a smooth scroll, skipping
 * unfocusable rows. It hands edge moves to an OnFocusListener: up from position 1 goes to the
 * header and left goes to the tags. A right move keeps focus in place. Scrolls go through the
 * RecyclerView's smoothScrollToPosition into this class's override, which reuses one
 * CenterSmoothScroller that settles the target row above the list's middle.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class VideoDetailsVerticalLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
    private val listener: OnFocusListener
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

                    // Position 1, not 0, hands focus to the header, so moving up from row 1 never
                    // lands on row 0.
                    if (position == 1) {
                        return listener.focusUpToHeader()
                    } else if (sibling == null || getPosition(sibling) == RecyclerView.NO_POSITION || recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        sibling = findViewByPosition(position)
                    } else {
                        if (sibling.isFocusable) {
                            recyclerView.smoothScrollToPosition(nextPosition)
                        } else {
                            // Searching again from an unfocusable row repeats the same rules, so
                            // reaching row 1 this way also hands focus to the header.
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
                View.FOCUS_LEFT -> {
                    return listener.focusLeftToTags()
                }
                View.FOCUS_RIGHT -> {
                    // Returning the focused view keeps focus on this row when right is pressed.
                    return focused
                }
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    /**
     * Shared across calls; smoothScrollToPosition only resets its target before starting it.
     */
    private val centerSmoothScroller =
        CenterSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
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
            // The target centre sits at boxStart plus 40% of the box instead of half: box 0..1000
            // and view 100..300 give 400 - 200 = 200 pixels, rounded to an Int.
            return (boxStart + (boxEnd - boxStart) / 2.5 - (viewStart + (viewEnd - viewStart) / 2)).roundToInt()
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 100 / densityDpi milliseconds per pixel, which gives 0.3125 ms at 320 dpi, the
            // slowest of these scrollers.
            return 100f / displayMetrics.densityDpi
        }
    }

    interface OnFocusListener {
        fun focusLeftToTags(): View?
        fun focusUpToHeader(): View?
    }
}
