/*
 * Horizontal leanback grid whose focus search first asks an optional FindFocusListener for a
 * target: onRightFocus, onLeftFocus, onUpFocus or onDownFocus, matching the direction. A non-null
 * answer is returned as is. A null answer, another direction or no listener falls back to the
 * grid's normal focus search.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import com.cydara.mytvsuper.atv.listener.FindFocusListener

class FocusHorizontalGridView(context: Context, attrs: AttributeSet) : HorizontalGridView(context, attrs) {
    private var findFocusListener: FindFocusListener? = null

    fun setFindFocusListener(findFocusListener: FindFocusListener) {
        this.findFocusListener = findFocusListener
    }

    /**
     * Each direction consults only its own callback; a right move never calls onLeftFocus.
     */
    override fun focusSearch(focused: View, direction: Int): View =
        findFocusListener?.let { focusListener ->
            if (direction == FOCUS_RIGHT) {
                focusListener.onRightFocus()?.let {
                    if (direction == FOCUS_RIGHT) return it
                }
            }
            if (direction == FOCUS_LEFT) {
                focusListener.onLeftFocus()?.let {
                    return it
                }
            }
            if (direction == FOCUS_UP) {
                focusListener.onUpFocus()?.let {
                    return it
                }
            }
            if (direction == FOCUS_DOWN) {
                focusListener.onDownFocus()?.let {
                    return it
                }
            }
            super.focusSearch(focused, direction)
        } ?: super.focusSearch(focused, direction)

}
