/*
 * Leanback vertical grid that gives focus to its FindFocusListener's views when up leaves the
 * first row or left leaves the first column. Otherwise it uses the default search. It also reports
 * a fixed dark grey as its solid colour.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import timber.log.Timber

class SearchKeywordVerticalGridView(context: Context, attrs: AttributeSet) : VerticalGridView(context, attrs) {

    interface FindFocusListener {
        fun onLeftFocus(): View?
        fun onUpFocus(): View?
    }

    /**
     * Must be set through setFindFocusListener before the first up or left press from the first
     * row or column.
     */
    private lateinit var findFocusListener: FindFocusListener

    private var numColumns = 0

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        this.numColumns = numColumns
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        val position = layoutManager?.getPosition(focused) ?: return super.focusSearch(focused, direction)

        if (direction == View.FOCUS_UP) {
            // Up Focus
            if (position < numColumns)
                findFocusListener.onUpFocus()?.also { nextFocusView ->
                    return nextFocusView
                }
        }

        if (direction == View.FOCUS_LEFT && position % numColumns == 0) {
            // Left Focus
            findFocusListener.onLeftFocus()?.also { nextFocusView ->
                if (position % numColumns == 0) {
                    return nextFocusView
                }
            }
        }

        return super.focusSearch(focused, direction)
    }

    override fun getSolidColor(): Int {
        val color = Color.rgb(48, 48, 48)
        Timber.d("solid color: $color")
        return color
    }

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }
}
