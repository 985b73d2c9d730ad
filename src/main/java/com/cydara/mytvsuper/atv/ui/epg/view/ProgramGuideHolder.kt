package com.cydara.mytvsuper.atv.ui.epg.view

import com.cydara.mytvsuper.atv.ui.epg.ProgramGuideManager

/**
 * The screen that hosts the guide grid: the rows read the manager, the scroll offset and send
 * clicks back through it.
 */
interface ProgramGuideHolder<T> {
    val programGuideManager: ProgramGuideManager<T>
    fun getProgramGuideGrid(): ProgramGuideGridView<T>
    fun getTimelineRowScrollOffset(): Int
    fun onScheduleClickedInternal(schedule: T)
}

val ProgramGuideHolder<*>.timelineRowScrollOffset: Int
    get() = getTimelineRowScrollOffset()
