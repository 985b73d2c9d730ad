package com.cydara.mytvsuper.atv.ui.epg.util

import com.cydara.gone.model.CustomEpg

/**
 * Converts between guide time and pixels; the width of one second is set once the guide knows
 * its pane width.
 */
object ProgramGuideUtil {
    private var widthPerSecond = 0.0
    var lastClickedSchedule: CustomEpg? = null
        private set

    fun setWidthPerSecond(value: Double) {
        widthPerSecond = value
    }

    fun setLastClickedSchedule(schedule: CustomEpg?) {
        lastClickedSchedule = schedule
    }

    fun convertMillisToPixel(millis: Long): Int = (widthPerSecond * millis / 1000).toInt()

    fun convertMillisToPixel(startMillis: Long, endMillis: Long): Int =
        convertMillisToPixel(endMillis - startMillis)

    /** Rounds time down to a multiple of timeUnit, e.g. 10:17 with half an hour gives 10:00. */
    fun floorTime(time: Long, timeUnit: Long): Long = time - time % timeUnit
}
