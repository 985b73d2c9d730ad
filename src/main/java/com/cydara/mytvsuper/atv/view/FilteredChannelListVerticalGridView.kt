/*
 * Leanback vertical grid that lets a listener choose where upward focus goes. When moving up, a
 * non-null view from onUpFocus is returned. Otherwise, and in every other direction, the normal
 * focus search runs.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView

class FilteredChannelListVerticalGridView(context: Context, attrs: AttributeSet) : VerticalGridView(context, attrs) {

    interface FindFocusListener {
        fun onUpFocus(): View?
    }

    /**
     * setFindFocusListener must be called before the first focus search, since reading an unset
     * lateinit property throws.
     */
    private lateinit var findFocusListener: FindFocusListener

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }

    override fun focusSearch(focused: View, direction: Int): View {
        if (direction == FOCUS_UP) {
            val nextFocus = findFocusListener.onUpFocus()
            if (nextFocus != null) {
                return nextFocus
            }
        }
        return super.focusSearch(focused, direction)
    }

}
