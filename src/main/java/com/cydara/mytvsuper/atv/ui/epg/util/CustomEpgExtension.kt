/*
 * Extension functions that read a CustomEpg's start and end strings with the shared "yyyy-MM-dd
 * HH:mm:ss" parser. From these they derive epoch millis, gaps, whether the programme is on air
 * now, a half-hour grid start, and date and hour strings, plus title and synopsis picked by
 * language. Every derived value re-parses the strings on each call; nothing is cached. A
 * RecyclerView helper defers work until the next layout.
 */
package com.cydara.mytvsuper.atv.ui.epg.util

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.enum_.Language
import io.swagger.client.model.ChannelObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlin.math.absoluteValue

private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
private val parseDate = SimpleDateFormat("yyyy-MM-dd")
private val parseHourTime = SimpleDateFormat("HH:mm")

/**
 * The gap is absolute, so the argument order does not matter; for example 10:00:00 to 10:30:00 is
 * 1800000 ms, which divided by 1000 gives 1800.
 */
fun CustomEpg.getDurationInMinute(nextEpgDateTime: String): Int {
    val endEpg = parser.parse(nextEpgDateTime)
    val startEpg = parser.parse(this.startDateTime)
    return (endEpg.time - startEpg.time).absoluteValue.div(1000).toInt()
}

fun CustomEpg.startTimeMill() = parser.parse(this.startDateTime).time
fun CustomEpg.endTimeMill() = parser.parse(this.endDateTime).time
/**
 * An extension compiles to a static method with the receiver as its first parameter, so these
 * same-named plain functions need distinct JVM names to avoid a signature clash.
 */
@JvmName("startTimeMillOf") fun startTimeMill(epg: CustomEpg) = epg.startTimeMill()
@JvmName("endTimeMillOf") fun endTimeMill(epg: CustomEpg) = epg.endTimeMill()

/**
 * Both bounds are inclusive; a null end time or an unparsable string throws inside the try and
 * yields false instead of propagating.
 */
fun CustomEpg.isCurrentProgramTime(): Boolean = try {
    val startDateTime = this.startDateTime
    if (startDateTime != null) {
        val programStartTime: Long = parser.parse(startDateTime)?.time
            ?: 0
        val programEndTime: Long = parser.parse(this.endDateTime)?.time
            ?: 0
        val currentTime: Long = Calendar.getInstance().timeInMillis
        programStartTime <= currentTime && programEndTime >= currentTime
    } else {
        false
    }
} catch (e: Exception) {
    e.printStackTrace()
    false
}

@Throws(ParseException::class)
fun CustomEpg.isCurrentProgram(currentChannel: ChannelObject?): Boolean {
    val startDateTime = this.startDateTime ?: return false
    val programStartTime: Long = parser.parse(startDateTime)?.time
        ?: 0
    val programEndTime: Long = parser.parse(this.endDateTime)?.time
        ?: 0
    val currentTime: Long = Calendar.getInstance().timeInMillis
    val isAtPassingTime: Boolean = programStartTime <= currentTime
    val isAtFutureTime: Boolean = programEndTime >= currentTime

    return isAtPassingTime && isAtFutureTime && this.networkCode == currentChannel?.networkCode
}

fun CustomEpg.getTitle(language: String): String? {
    // Any value other than the English one, including unknown codes, falls back to the Tc field.
    return if (language == Language.ENGLISH.value) {
        this.programmeTitleEn
    } else
        this.programmeTitleTc
}

fun CustomEpg.getDetail(language: String): String? {
    return if (language == Language.ENGLISH.value) {
        this.episodeSynopsisEn
    } else
        this.episodeSynopsisTc
}

fun CustomEpg.halfHourBefore(): Long {
    val cal = Calendar.getInstance()
    cal.time = parser.parse(this.startDateTime)

    // Starts already on :00 or :30 are returned unchanged, seconds included.
    if (cal[Calendar.MINUTE] == 0 || cal[Calendar.MINUTE] == 30) {
        return cal.timeInMillis
    } else {
        val originTime = LocalTime.of(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
        // The start is rounded down to the hour, then 30 minutes are taken off, so 10:15 and 10:45
        // both become 09:30.
        val time = originTime.truncatedTo(ChronoUnit.HOURS).minusMinutes(30)
        cal[Calendar.HOUR_OF_DAY] = time.hour
        cal[Calendar.MINUTE] = time.minute
        cal[Calendar.SECOND] = 0
        // Crossing midnight wraps LocalTime forward, so 00:15 becomes 23:30 (after the original
        // time) and the calendar steps back a day.
        if (time.isAfter(originTime)) cal.add(Calendar.DAY_OF_MONTH, -1)

        return cal.timeInMillis
    }
}

fun CustomEpg.getStartDate(): String {
    return parseDate.format(parser.parse(this.startDateTime))
}

@JvmName("getStartDateOf") fun getStartDate(epg: CustomEpg) = epg.getStartDate()

fun CustomEpg.setStartDate(value: String) {
}

fun CustomEpg.getHourTime(): String {
    return parseHourTime.format(parser.parse(this.startDateTime))
}

@JvmName("getHourTimeOf") fun getHourTime(epg: CustomEpg) = epg.getHourTime()

fun CustomEpg.setHourTime(value: String) {
}

/**
 * Runs [block] once with this RecyclerView after its next global layout pass.
 */
fun RecyclerView.doWhenLayoutReady(block: (RecyclerView) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before invoking block makes this one-shot, even if block
            // triggers further layouts.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block.invoke(this@doWhenLayoutReady)
        }

    })
}
