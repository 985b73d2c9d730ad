/*
 * Horizontal row of episode groups whose down focus goes to the view from focusEpisodeList. If
 * that returns null, or for any other direction, the default focus search runs.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class EpisodeGroupLayoutManager(context: Context, private val onFocusListener: OnFocusListener): LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        return when {
            direction == View.FOCUS_DOWN
                -> onFocusListener.focusEpisodeList() ?: super.onInterceptFocusSearch(focused, direction)
            else -> super.onInterceptFocusSearch(focused, direction)
        }
    }

    interface OnFocusListener {
        /**
         * Returning null leaves the down move to the normal search.
         */
        fun focusEpisodeList(): View?
    }
}
