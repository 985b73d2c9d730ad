/*
 * Schedules idleScrollRunnable when the time row gets its first child, unless a scroll has already
 * begun. It shares willUseScrollListener with EpgCellNewFragmentIdleScrollListener, which takes
 * over running the runnable once it sees scrolling.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class EpgCellNewFragmentChildAttachListener(
    private val willUseScrollListener: Ref.BooleanRef,
    private val fragment: EpgCellNewFragment,
    private val idleScrollRunnable: Runnable
) : RecyclerView.OnChildAttachStateChangeListener {

    private var didPostCallback = false

    override fun onChildViewAttachedToWindow(view: View) {
        fragment.binding.programGuideTimeRow.removeOnChildAttachStateChangeListener(
            this
        )
        if (!willUseScrollListener.element && !didPostCallback) {
            fragment.binding.programGuideTimeRow.postDelayed(idleScrollRunnable, 50)
            didPostCallback = true
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}

}
