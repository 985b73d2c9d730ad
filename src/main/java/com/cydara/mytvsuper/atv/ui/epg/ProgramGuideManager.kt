/*
 * Keeps the channel list and each channel's programme list, and tracks two time spans: the outer
 * bounds where the guide can scroll (startUtcMillis to endUtcMillis) and the visible window inside
 * them (fromUtcMillis to toUtcMillis). setData replaces all data, recomputes the bounds from the
 * first and last entry of every channel, and moves the window to the new start while keeping its
 * width. shiftTime and jumpTo move the window and clamp it to the bounds. Every window change goes
 * through setTimeRange, so listeners hear only real changes. Lookup helpers return the running
 * programme, its index or a channel's position.
 */
package com.cydara.mytvsuper.atv.ui.epg

import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.ui.epg.util.FixedZonedDateTime
import com.cydara.mytvsuper.atv.ui.epg.util.endTimeMill
import com.cydara.mytvsuper.atv.ui.epg.util.startTimeMill

import io.swagger.client.model.ChannelObject

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class ProgramGuideManager<T> {

    /**
     * A listener that gets to know when the time range or the schedules have been updated.
     */
    interface Listener {
        fun onTimeRangeUpdated()
        fun onSchedulesUpdated()
    }

    /**
     * The visible window; it only changes through setTimeRange, so every change reaches the
     * listeners.
     */
    var fromUtcMillis: Long = 0L
        private set
    var toUtcMillis: Long = 0L
        private set
    val listeners: MutableList<Listener> = ArrayList()
    val channelCount: Int
        get() = channels.size
    private val channels: MutableList<ChannelObject> = ArrayList()
    private val channelEntriesMap: MutableMap<String, List<CustomEpg>> = LinkedHashMap()
    /**
     * Scroll bounds that shiftTime clamps the window against.
     */
    private var startUtcMillis: Long = 0L
    private var endUtcMillis: Long = 0L

    internal val startTime: Long
        get() = startUtcMillis

    internal val endTime: Long
        get() = endUtcMillis

    /**
     * The window's offset from the earliest bound, e.g. bound 1_000 and window start 4_000 give
     * 3_000.
     */
    internal val shiftedTime: Long
        get() = fromUtcMillis - startUtcMillis

    var currentChannelPosition: Int? = null
    var currentProgramPosition: Int? = null

    /**
     * Updates initial time range.
     */
    internal fun updateInitialTimeRange(startUtcMillis: Long, endUtcMillis: Long) {
        this.startUtcMillis = startUtcMillis
        // The end bound only grows: a call with end 5_000 after an earlier 8_000 keeps 8_000,
        // though the window is still set to end at 5_000.
        if (endUtcMillis > this.endUtcMillis) {
            this.endUtcMillis = endUtcMillis
        }
        setTimeRange(startUtcMillis, endUtcMillis)
    }

    /**
     * Computes reasonable initial start UTC time and end UTC time for the channels.
     */
    private fun updateChannelsTimeRange() {
        // The current window width is kept, so after setData the window keeps its span and only
        // its start moves.
        val timeRangeMillis = toUtcMillis - fromUtcMillis
        var tempStartUtcMillis: Long? = null
        var tempEndUtcMillis: Long? = null
        channels.forEach {
            val networkCode = it.networkCode
            val epgs = channelEntriesMap[networkCode]
            val size = epgs?.size

            // Channels with a null or empty list are skipped; if all are skipped, the bounds fall
            // back to the current window.
            if (size != 0 && size != null) {
                val lastEpg = epgs!!.last()
                val firstEpg = epgs.first()
                // The first non-empty channel seeds both candidates.
                if (tempStartUtcMillis == null || tempEndUtcMillis == null) {
                    tempStartUtcMillis = startTimeMill(firstEpg)
                    tempEndUtcMillis = endTimeMill(lastEpg)
                }

                // The earliest start wins, but a non-positive start never replaces the candidate.
                if (tempStartUtcMillis!! > startTimeMill(firstEpg) && startTimeMill(firstEpg) > 0 ) {
                    tempStartUtcMillis = startTimeMill(firstEpg)
                }

                // The latest end wins, skipping open-ended Long.MAX_VALUE entries; channels at
                // 1_000–9_000 and 500–12_000 give bounds 500–12_000.
                if (tempEndUtcMillis!! < endTimeMill(lastEpg) && endTimeMill(lastEpg) != Long.MAX_VALUE) {
                    tempEndUtcMillis = endTimeMill(lastEpg)
                }
            }
        }
        startUtcMillis = tempStartUtcMillis ?: fromUtcMillis
        endUtcMillis = tempEndUtcMillis ?: toUtcMillis
        // With a width of 3_000 the window becomes 500–3_500; the end bound is not checked here.
        setTimeRange(
            startUtcMillis, startUtcMillis + timeRangeMillis)
    }

    /**
     * Shifts time range to show given time in the view.
     */
    internal fun jumpTo(timeMillis: Long): Boolean {
        // With the window starting at 10_000, jumpTo(25_000) shifts by 15_000; the result is true
        // for any non-zero request, even when clamping stops the window from moving.
        val scrollTimeMillis = timeMillis - fromUtcMillis
        shiftTime(scrollTimeMillis)
        return scrollTimeMillis != 0L
    }

    /**
     * Shifts time range by the given amount of milliseconds.
     */
    internal fun shiftTime(timeMillisToScroll: Long) {
        var startMillis = fromUtcMillis + timeMillisToScroll
        var endMillis = toUtcMillis + timeMillisToScroll
        // With bounds 1_000–5_000, window 2_000–3_000 and shift -1_500, this gives 500–1_500,
        // which becomes 1_000–2_000, keeping the width.
        if (startMillis < startUtcMillis) {
            endMillis += startUtcMillis - startMillis
            startMillis = startUtcMillis
        }
        // Mirror of the start clamp: an overrun at the end moves the start back by the same
        // amount.
        if (endMillis > endUtcMillis) {
            startMillis -= endMillis - endUtcMillis
            endMillis = endUtcMillis
        }
        setTimeRange(startMillis, endMillis)
    }

    private fun setTimeRange(fromUtcMillis: Long, toUtcMillis: Long) {
        // A call with an unchanged range sends no notification.
        if (this.fromUtcMillis != fromUtcMillis || this.toUtcMillis != toUtcMillis) {
            this.fromUtcMillis = fromUtcMillis
            this.toUtcMillis = toUtcMillis
            notifyTimeRangeUpdated()
        }
    }

    /**
     * Returns the schedule at the given index for the given channel ID.
     */
    internal fun getScheduleForChannelIdAndIndex(channelId: String, index: Int): CustomEpg {
        // getValue throws NoSuchElementException for an unknown channel, and a bad index throws
        // from the list.
        val schedules = channelEntriesMap.getValue(channelId)
        return schedules[index]
    }

    /**
     * Returns the schedule index at the given time for the given channel.
     */
    internal fun getProgramIndexAtTime(channelId: String?, time: Long): Int {
        // The match uses the half-open range [start, end), so a time equal to an entry's end
        // matches the next entry; a null or unknown channel gives -1.
        channelEntriesMap[channelId]?.forEachIndexed { index, entry ->
            if (startTimeMill(entry) <= time && time < endTimeMill(entry)) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the number of TV program schedules for the given channel.
     */
    internal fun getSchedulesCount(channelId: String): Int = channelEntriesMap[channelId]?.size ?: 0

    /**
     * Listeners are called in the order they were added.
     */
    private fun notifyTimeRangeUpdated() {
        for (listener in listeners) {
            listener.onTimeRangeUpdated()
        }
    }

    private fun notifySchedulesUpdated() {
        for (listener in listeners) {
            listener.onSchedulesUpdated()
        }
    }

    /**
     * Gets the channel by position.
     */
    fun getChannel(channelIndex: Int): ChannelObject? {
        return if (channelIndex in 0 until channels.size) channels[channelIndex] else null
    }

    fun getCurrentProgram(specificChannelId : String? = null): CustomEpg? {
        // With no channels the result is null, even when a channel id is given.
        channels.firstOrNull() ?: return null
        val currentDateTime = FixedZonedDateTime.now()
        // Epoch seconds times 1000 drops the sub-second part of the current time.
        val currentTime = currentDateTime.toEpochSecond() * 1000
        val networkCode = when (specificChannelId) {
            null -> channels.first().networkCode
            else ->  specificChannelId
        }
        var lastEpg: CustomEpg? = null
        // Both comparisons are strict; the first entry running now is returned, otherwise the last
        // one that began earlier, covering gaps after the final entry or between entries.
        channelEntriesMap[networkCode]?.forEach { epg ->
            if (startTimeMill(epg) < currentTime) {
                if (endTimeMill(epg) > currentTime) {
                    return epg
                } else {
                    lastEpg = epg
                }
            }
        }
        return lastEpg
    }

    fun getChannelIndex(channelId: String): Int? {
        // Returns null instead of -1 when no channel has this network code.
        val index = channels.indexOfFirst { it.networkCode == channelId }
        return when (index < 0) {
            true -> null
            else -> index
        }
    }

    /**
     * Sets TV program schedule data and start, end UTC time of the different channels.
     */
    fun setData(
        newChannels: List<ChannelObject>,
        newChannelEntries: Map<String, List<CustomEpg>>
    ) {
        // The time range is recomputed before the schedule notification, so any onTimeRangeUpdated
        // call comes before onSchedulesUpdated.
        this.channels.clear()
        this.channelEntriesMap.clear()
        this.channels.addAll(newChannels)
        this.channelEntriesMap.putAll(newChannelEntries)
        updateChannelsTimeRange()
        notifySchedulesUpdated()
    }

    /**
     * Finds the first scheduled program whose network code matches the given program's.
     */
    fun updateProgram(program: CustomEpg): CustomEpg? {
        var anchorProgram: CustomEpg? = null
        // Lists are scanned in map insertion order, and the anchorProgram checks stop the search
        // after the first match.
        channelEntriesMap.keys.forEach { key ->
            var programList: MutableList<CustomEpg>? = null
            channelEntriesMap[key]?.let { value ->
                if (anchorProgram == null) {
                    value.forEach { item ->
                        if (item.networkCode == program.networkCode && anchorProgram == null) {
                            if (programList == null) {
                                // The copy is made only for the list holding the match.
                                programList = value.toMutableList()
                            }
                            programList?.let {
                                it[value.indexOf(item)] = item
                                anchorProgram = item
                            }
                        }
                    }
                }
            }

            if (programList != null) {
                // Swaps in the copy for that key only; the result is the stored entry, not the
                // argument, or null when nothing matches.
                channelEntriesMap[key] = programList!!
            }
        }
        return anchorProgram
    }

    companion object {
        /**
         * Two minutes, i.e. 120_000 ms.
         */
        internal val ENTRY_MIN_DURATION = TimeUnit.MINUTES.toMillis(2)
    }

}
