package com.cydara.mytvsuper.atv.ui.epg.view.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideHolder
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideItemView
import io.swagger.client.model.ChannelObject

/**
 * One channel's programmes, laid out horizontally in time.
 */
class ProgramGuideRowGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var programGuideHolder: ProgramGuideHolder<*>? = null
    private var channel: ChannelObject? = null

    fun setChannel(channel: ChannelObject) {
        this.channel = channel
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun setProgramGuideFragment(holder: ProgramGuideHolder<*>) {
        programGuideHolder = holder
    }

    /** Puts the row at the timeline's scroll offset so its programmes line up with the times. */
    fun resetScroll(scrollOffset: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -scrollOffset)
    }

    fun updateChildVisibleArea() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? ProgramGuideItemView<*>)?.updateVisibleArea()
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        updateChildVisibleArea()
    }
}
