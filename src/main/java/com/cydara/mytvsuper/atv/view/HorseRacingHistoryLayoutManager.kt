/*
 * A vertical linear layout manager that turns left presses into a listener call. At the top of the
 * list it turns up presses into a scroll back to the first item, and focus stays on the current
 * view in both cases.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.view.FocusFinder
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

class HorseRacingHistoryLayoutManager(
        context: Context,
        private val recyclerView: RecyclerView,
        private val onFocusListener: OnFocusListener
) : LinearLayoutManager(context) {

    interface OnFocusListener {
        fun leftFocus()
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (direction == View.FOCUS_LEFT) {
            onFocusListener.leftFocus()
            return focused
        } else if (direction == View.FOCUS_UP) {
            val nextFocus = FocusFinder.getInstance().findNextFocus(recyclerView, focused, View.FOCUS_UP)
            Timber.d("FOCUS_UP nextFocus is null = ${nextFocus == null}")
            // With no focusable view above inside the list, it scrolls to position 0 instead of
            // letting focus leave.
            if (nextFocus == null) {
                recyclerView.smoothScrollToPosition(0)
                return focused
            }
        }

        return super.onInterceptFocusSearch(focused, direction)
    }
}
