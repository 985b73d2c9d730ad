/*
 * Leanback vertical grid that hands focus to views from a FindFocusListener when a key press
 * leaves the grid's edge. This happens for right from the last column, left from the first column,
 * up from item 0 and down from the last row. Moving up onto a MenuProfileUserItemCardView focuses
 * the last child of its llItem instead of the card. The edge tests rely on numColumns, which stays
 * in step only through this class's setNumColumns.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.VerticalGridView
import com.cydara.mytvsuper.atv.card.MenuProfileUserItemCardView
import com.cydara.mytvsuper.atv.listener.FindFocusListener

class MenuProfileVerticalGridView(context: Context, attrs: AttributeSet) : VerticalGridView(context, attrs) {

    /**
     * Must be set through setFindFocusListener before any focus search starts on a child that is
     * not a LinearLayout, because reading an unset lateinit throws.
     */
    private lateinit var findFocusListener: FindFocusListener

    private var numColumns = 0

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        this.numColumns = numColumns
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        // Focus sources that are LinearLayouts skip all edge handling.
        if (focused is LinearLayout) {
            return super.focusSearch(focused, direction)
        }

        val position = layoutManager?.getPosition(focused) ?: return super.focusSearch(focused, direction)

        // If the listener returns null, or the item is not on the edge, the default search runs.
        if (direction == View.FOCUS_RIGHT) {
            //Right Focus
            findFocusListener.onRightFocus()?.also { view ->
                // Use listener's view if focus on most right column
                if ((position % numColumns == numColumns - 1) && (direction == View.FOCUS_RIGHT)) {
                    return view
                }
            }
        }

        if (direction == View.FOCUS_LEFT) {
            //Left Focus
            findFocusListener.onLeftFocus()?.also { view ->
                // Use listener's view if focus on most left column
                if (position % numColumns == 0) {
                    return view
                }
            }
        }

        if (direction == View.FOCUS_UP) {
            val nextFocusView = FocusFinder.getInstance().findNextFocus(this, focused, direction)

            if (nextFocusView is MenuProfileUserItemCardView) {
                // Select the last element
                val linearView = nextFocusView.llItem
                val selectElement = linearView.getChildAt(linearView.childCount - 1)
                selectElement?.also { return it }
            } else {
                //Up Focus
                findFocusListener.onUpFocus()?.also { view ->
                    // Use listener's view if focus on most up row
                    if (position == 0) {
                        return view
                    }
                }
            }
        }

        if (direction == View.FOCUS_DOWN) {
            findFocusListener.onDownFocus()?.also { view ->
                // Use listener's view if focus on most bottom row
                val columns = maxOf(numColumns, 1)
                // With 3 columns and 8 items, the last row index is (8 - 1) / 3 = 2, so positions
                // 6 and 7 hand focus to the listener's view.
                if (position / columns == ((adapter?.itemCount ?: 0) - 1) / columns) {
                    return view
                }
            }
        }

        return super.focusSearch(focused, direction)
    }

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }
}
