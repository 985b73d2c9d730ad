package com.cydara.mytvsuper.atv.ui.epg.view.timeline

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal row of half-hour periods above the guide; it keeps its scroll offset in pixels
 * so the channel rows can follow it.
 */
class ProgramGuideTimelineRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var currentScrollOffset = 0
        private set

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        currentScrollOffset += dx
        super.onScrolled(dx, dy)
    }

    fun resetScroll() {
        scrollToPosition(0)
        currentScrollOffset = 0
    }

    fun scrollTo(scrollOffset: Int, smoothScroll: Boolean) {
        val dx = scrollOffset - currentScrollOffset
        if (smoothScroll) smoothScrollBy(dx, 0) else scrollBy(dx, 0)
    }
}
