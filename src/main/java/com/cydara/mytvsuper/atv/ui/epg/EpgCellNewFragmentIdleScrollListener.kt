/*
 * Runs idleScrollRunnable once the time row stops scrolling. Any state change marks
 * willUseScrollListener and cancels the delayed post from EpgCellNewFragmentChildAttachListener;
 * on idle, the listener detaches itself and runs the runnable directly.
 */
package com.cydara.mytvsuper.atv.ui.epg

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class EpgCellNewFragmentIdleScrollListener(
    private val willUseScrollListener: Ref.BooleanRef,
    private val fragment: EpgCellNewFragment,
    private val idleScrollRunnable: Runnable
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        willUseScrollListener.element = true
        fragment.binding.programGuideTimeRow.removeCallbacks(idleScrollRunnable)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.binding.programGuideTimeRow.removeOnScrollListener(this)
            idleScrollRunnable.run()
        }
    }

}
