/*
 * Grid layout manager that moves focus a whole row of countInRow items at a time. If the target
 * row is not laid out, it scrolls toward it and asks the OnFocusListener to focus the target
 * position. Left from the first column is reported to the listener, and focus stays in place.
 * Focus sources that are not RecyclerView children skip all of this.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ProfileGridLayoutManager(context: Context, private val recyclerView: RecyclerView, spanSize: Int, private val countInRow: Int, private val onFocusListener: OnFocusListener) :
        GridLayoutManager(context, spanSize) {

    interface OnFocusListener {
        fun focusItem(position: Int)
        fun onFirstColumnLeftFocus()
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (focused.layoutParams is RecyclerView.LayoutParams) {
            val position = getPosition(focused)
            Timber.d("Focus search position = $position")

            when (direction) {
                View.FOCUS_UP -> {
                    // Items in the first row, with positions below countInRow, keep focus when up
                    // is pressed.
                    return if (position >= countInRow) {
                        findPreviousView(focused, position, findViewByPosition(position - countInRow), position - countInRow)
                    } else {
                        focused
                    }
                }

                View.FOCUS_DOWN -> return findNextView(focused, position, findViewByPosition(position + countInRow))

                View.FOCUS_LEFT -> {
                    // Left from any other column falls through to the default search after the
                    // when block.
                    if(position % countInRow == 0) {
                        onFocusListener.onFirstColumnLeftFocus()
                        return focused
                    }
                }

                else -> return super.onInterceptFocusSearch(focused, direction)
            }
        }

        return super.onInterceptFocusSearch(focused, direction)
    }

    private fun findPreviousView(focused: View, position: Int, lastFocusView: View?, newPosition: Int): View {
        var nextFocus: View = focused
        // A position of -1 marks the view as unusable, the same as null.
        if (lastFocusView != null && getPosition(lastFocusView) != -1) {
            nextFocus = lastFocusView
        } else {
            recyclerView.smoothScrollToPosition(position - countInRow)
            onFocusListener.focusItem(newPosition)
        }

        return nextFocus
    }

    private fun findNextView(focused: View, position: Int, nextFocusView: View?): View {
        var nextFocus: View = focused
        if (nextFocusView != null && getPosition(nextFocusView) != -1) {
            nextFocus = nextFocusView
        } else if (position + (countInRow - position % countInRow) <= itemCount - 1) {
            recyclerView.smoothScrollToPosition(minOf(position + countInRow, itemCount - 1))
            if (position + countInRow > itemCount - 1) {
                // focus the first item of the next row as the item below does not exist
                onFocusListener.focusItem(position + (countInRow - position % countInRow))
            } else {
                onFocusListener.focusItem(position + countInRow)
            }
        }

        return nextFocus
    }
}
