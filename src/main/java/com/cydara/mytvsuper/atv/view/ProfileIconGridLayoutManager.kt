/*
 * Grid layout manager for a view of height rvHeight that keeps the focused row near the vertical
 * middle. Every scrollToPosition call becomes an offset scroll. Up or down key presses re-scroll
 * to the focused item before the default focus search runs.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.extension.getPx
import timber.log.Timber

class ProfileIconGridLayoutManager(val context: Context, private val recyclerView: RecyclerView, private val rvHeight: Int, private val countInRow: Int) :
        GridLayoutManager(context, countInRow) {

    /**
     * 130 converted by getPx, used only for the centring offset.
     */
    private val itemHeight = 130.getPx()

    /**
     * Center current focus item vertically to given view height
     * @param position
     */
    override fun scrollToPosition(position: Int) {
        // With rvHeight 600, the item's top sits 300 - 65 = 235 pixels from the top. Integer
        // division drops any half pixel.
        super.scrollToPositionWithOffset(position, rvHeight/2 - itemHeight/2)
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            val position = getPosition(focused)
            when (direction) {
                // Focus Up
                View.FOCUS_UP -> {
                    // Scrolls to the item that already has focus, not the next one. The default
                    // search then picks the neighbour.
                    scrollToPosition(position)
                }

                // Focus Down
                View.FOCUS_DOWN -> {
                    // The last row will not centre vertically as no more item to be scrolled up.
                    scrollToPosition(position)
                }
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    /**
     * True when focusedPos falls among the spanCount positions that end at the last completely
     * visible item.
     */
    private fun isLastRowItem(focusedPos : Int) : Boolean {
        Timber.d("[kids] findLastCompletelyVisibleItemPosition(): ${findLastCompletelyVisibleItemPosition()}")
        Timber.d("[kids] getPosition(focused): $focusedPos")
        return ((findLastCompletelyVisibleItemPosition() - spanCount + 1) .. findLastCompletelyVisibleItemPosition()).contains(focusedPos)
    }

    private fun isFirstRowItem(focusedPos : Int) : Boolean {
        Timber.d("[kids] findFirstCompletelyVisibleItemPosition(): ${findFirstCompletelyVisibleItemPosition()}")
        Timber.d("[kids] getPosition(focused): $focusedPos")
        return (findFirstCompletelyVisibleItemPosition() .. (findFirstCompletelyVisibleItemPosition() + spanCount - 1)).contains(focusedPos)
    }
}
