/*
 * A flexbox layout manager that steers key focus between items, where each focused view sits
 * directly inside a RelativeLayout item. A right move goes to the next attached child, or at the
 * end out to the episode list through the listener. Up and down keep focus in place when
 * FocusFinder finds nothing that way inside leftAreaRoot. Left and any other direction use the
 * default flexbox behaviour.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.FocusFinder
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import timber.log.Timber

class VideoDetailsFlexboxLayoutManager(
    context: Context,
    private val leftAreaRoot: ConstraintLayout,
    private val recyclerView: RecyclerView,
    private val listener: OnFocusListener
) : FlexboxLayoutManager(context) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val nextFocus =
            FocusFinder.getInstance().findNextFocus(leftAreaRoot, focused, direction)
        // The cast requires the focused view's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        val parent = (focused.parent as RelativeLayout)
        val position = getPosition(parent)
        Timber.d("position = $position")

        return when (direction) {
            View.FOCUS_RIGHT -> {
                // Indexes attached children rather than adapter positions: position 2 with 5
                // attached children returns child 3.
                if (position + 1 < recyclerView.childCount) {
                    recyclerView[position + 1]
                } else if (findViewByPosition(position + 1) == null) {
                    listener.focusRightToEpisodeList()
                } else {
                    if (nextFocus != null) {
                        super.onInterceptFocusSearch(focused, direction)
                    } else {
                        listener.focusRightToEpisodeList()
                    }
                }
            }

            View.FOCUS_UP -> {
                // Returning focused keeps focus in place when FocusFinder finds no next view that
                // way within leftAreaRoot.
                if (nextFocus == null) focused else super.onInterceptFocusSearch(focused, direction)
            }

            View.FOCUS_DOWN -> {
                if (nextFocus == null) focused else super.onInterceptFocusSearch(focused, direction)
            }

            else -> {
                super.onInterceptFocusSearch(focused, direction)
            }
        }
    }

    interface OnFocusListener {
        fun focusRightToEpisodeList(): View?
    }

}
