/*
 * Returns the current zoned date-time. When ZonedDateTime.now() throws DateTimeException, it falls
 * back to a fixed ZoneOffset rather than a region zone.
 */
package com.cydara.mytvsuper.atv.ui.epg.util

import java.util.TimeZone
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

object FixedZonedDateTime {
    fun now(): ZonedDateTime =
        try {
            ZonedDateTime.now()
        } catch (e: DateTimeException) {
            // An Instant carries no zone, so attach the device's current offset explicitly
            val nowInMillis: Long = System.currentTimeMillis()
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(nowInMillis),
                ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(nowInMillis) / 1000)
            )
        }
}
