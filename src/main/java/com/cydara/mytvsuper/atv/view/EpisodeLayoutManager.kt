/*
 * Grid with countInRow columns that steers D-pad focus by adapter position. Up from the first row
 * goes to the view from focusEpisodeGroup. Other up and down moves target the cell one row away
 * and smooth-scroll the RecyclerView when that cell is not laid out. Right from a row's last
 * column and left from its first column move to the next or previous position.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class EpisodeLayoutManager(context: Context, private val recyclerView: RecyclerView, private val countInRow: Int, private val onFocusListener: OnFocusListener): GridLayoutManager(context, countInRow) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val position = getPosition(focused)
        Timber.d("Focus search position = " + position)
        if (direction == View.FOCUS_UP) {
            // Positions 0 to countInRow-1 form the first row; with 4 columns, position 2 leaves
            // the grid while position 6 goes up to 2.
            val nextView: View? = if (position < countInRow) {
                val group = onFocusListener.focusEpisodeGroup()
                group ?: super.onInterceptFocusSearch(focused, direction)
            } else {
                // If the target isn't attached this returns null, so the RecyclerView falls back
                // to its usual search while the scroll brings that row in.
                findViewByPosition(position - countInRow).also {
                    if (it == null || getPosition(it) == RecyclerView.NO_POSITION) {
                        recyclerView.smoothScrollToPosition(position - countInRow)
                    }
                }
            }
            return nextView
        } else if (direction == View.FOCUS_DOWN) {
            // With 4 columns, position 9 asks for 13 and scrolls there if it is not laid out.
            return findViewByPosition(position + countInRow).also {
                if (it == null || getPosition(it) == RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(position + countInRow)
                }
            }

        } else if ((position + 1) % (countInRow) == 0 && direction == View.FOCUS_RIGHT) {
            val nextView = findViewByPosition(position + 1)
            Timber.d("next position = " + (position + 1))
            if (nextView == null || getPosition(nextView) == RecyclerView.NO_POSITION) {
                // If that next cell is not laid out, focus stays on the current cell.
                return focused
            }
            return nextView
        } else if (position % countInRow == 0 && direction == View.FOCUS_LEFT) {
            val lastView = findViewByPosition(position - 1)
            Timber.d("last position = " + (position - 1))
            if (lastView != null && getPosition(lastView) != RecyclerView.NO_POSITION) {
                return lastView
            }
        }
        return super.onInterceptFocusSearch(focused, direction)
    }

    interface OnFocusListener {
        fun focusEpisodeGroup(): View?
    }


}
