package com.cydara.mytvsuper.atv.ui.epg

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.extension.delayOnLifecycle

/**
 * Restores focus in the vertical program list once it is laid out.
 */
internal class EpgCellNewFragmentVerticalLayoutReady(
    private val fragment: EpgCellNewFragment
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        // A null position means there is no current program, so the top-item fallback runs.
        val focusPos = fragment.cellVAdapter.currentProgramPosition
        if (focusPos != null) {
            recyclerView.scrollToPosition(focusPos)
            // Scroll first, then wait 500 ms so the target view can exist before focus is
            // requested.
            val job = recyclerView.delayOnLifecycle(500) {
                EpgCellNewFragmentVerticalFocusPosition(recyclerView, focusPos, fragment).invoke(this)
            }
            // A null job means nothing was scheduled, so control falls to the fallback below.
            if (job != null) {
                return//focus on the current program is scheduled
            }
        }
        // No current program, or nothing could be scheduled: focus the top item instead.
        recyclerView.scrollToPosition(0)
        recyclerView.delayOnLifecycle(500) {
            EpgCellNewFragmentVerticalFocusTop(fragment, recyclerView).invoke(this)
        }
    }

}
