package com.cydara.mytvsuper.atv.helper

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class MGMPagerSnapHelper : PagerSnapHelper() {
    /**
     * Uses the snap helper's own scroller so the scroll ends snapped. Does nothing when
     * createScroller returns null.
     */
    fun smoothScrollToPosition(layoutManager: RecyclerView.LayoutManager, position: Int) {
        createScroller(layoutManager)?.also {
            it.targetPosition = position
            layoutManager.startSmoothScroll(it)
        }
    }
}
