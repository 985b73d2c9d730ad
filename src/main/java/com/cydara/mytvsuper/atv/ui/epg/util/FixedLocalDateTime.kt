/*
 * Returns the current local date-time. When LocalDateTime.now() throws DateTimeException, it
 * rebuilds that value from the system clock and the default TimeZone's offset at that instant.
 */
package com.cydara.mytvsuper.atv.ui.epg.util

import java.util.TimeZone
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object FixedLocalDateTime {
    fun now(): LocalDateTime =
        try {
            LocalDateTime.now()
        } catch (e: DateTimeException) {
            val nowInMillis: Long = System.currentTimeMillis()
            // An empty prefix makes the id the bare offset; an offset of 28800000 ms becomes 28800
            // s, i.e. +08:00.
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(nowInMillis),
                ZoneId.ofOffset(
                    "",
                    ZoneOffset.ofTotalSeconds(
                        TimeZone.getDefault().getOffset(nowInMillis) / 1000
                    )
                )
            )
        }
}
