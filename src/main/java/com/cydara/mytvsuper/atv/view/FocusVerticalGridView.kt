/*
 * Vertical leanback grid that hands focus to outside views only at its edges, judged from the
 * focused item's adapter position and the column count. The listener's target is used for right
 * from the last column or last item, left from the first column, and down from the last item. Up
 * uses it from any item when there are several columns but only from the first item in one column.
 * All other moves use the normal search.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import com.cydara.mytvsuper.atv.listener.FindFocusListener

class FocusVerticalGridView(context: Context, attrs: AttributeSet) : VerticalGridView(context, attrs) {
    private var findFocusListener: FindFocusListener? = null
    /**
     * Set only through setNumColumns; the edge checks divide by it, so that must have been called
     * with a positive count.
     */
    private var numColumns = 0

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        this.numColumns = numColumns
    }

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }

    override fun focusSearch(focused: View, direction: Int): View {
        layoutManager?.let { lm ->
            val curPosition = lm.getPosition(focused)
            val totalCount = layoutManager?.itemCount ?: 0
            if (direction == FOCUS_RIGHT) {
                findFocusListener?.onRightFocus()?.let {
                    // With 3 columns and 7 items, positions 2 and 6 both leave the grid on a right
                    // move.
                    if (curPosition % numColumns == (numColumns-1) || totalCount - curPosition == 1) return it
                }
            }
            if (direction == FOCUS_LEFT) {
                val leftView = findFocusListener?.onLeftFocus()
                // From the first column, left never reaches the previous item: with no listener
                // target, focus stays on the current view.
                if (curPosition % numColumns == 0) return leftView ?: focused
            }
            if (direction == FOCUS_UP) {
                findFocusListener?.onUpFocus()?.let {
                    // With one column, only position 0 sends focus up out of the grid.
                    return if (numColumns == 1 && curPosition != 0) {
                        super.focusSearch(focused, direction)
                    } else {
                        it
                    }
                }
            }
            if (direction == FOCUS_DOWN) {
                findFocusListener?.onDownFocus()?.let {
                    // totalCount is the adapter item count, matching curPosition, an adapter
                    // position.
                    if (curPosition == totalCount - 1) return it
                }
            }
        }
        return super.focusSearch(focused, direction)

    }

}
