/*
 * Keeps the profile's parental-control settings in companion-object state shared across the
 * process and answers questions about its daily time window. updateParentalControlData fetches and
 * replaces profileParentalControl. The no-argument getNextParentControlStartTimeInMs and
 * checkIsInParentControlTime read only that cached value, so before any fetch they return 0 and
 * false. Times are parsed as "hour:minute" strings in the system default time zone, and any parse
 * or range failure is logged and turns into 0 or false.
 */
package helper

import api.ApplicationApi
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import model.BossProfileParentalControl

class ParentalControlHelper {

    companion object {

        var parentalControlPopupCallback: (() -> Unit)? = null
        // profile parental control
        var profileParentalControl: BossProfileParentalControl? = null
        val api = ApplicationApi()

        @JvmStatic
        fun updateParentalControlData(parentalControlDataUpdated: (() -> Unit)? = null) {
            // Whatever value the callback passes, including null, replaces the cached settings
            // before the optional listener runs.
            api.getProfileParentalControl { _, profileParentalControl ->
                this.profileParentalControl = profileParentalControl
                HelperUtil.logger.v("ParentalControlHelper profileParentalControl ${this.profileParentalControl}")
                parentalControlDataUpdated?.invoke()
            }
        }

        @JvmStatic
        fun getNextParentControlStartTimeInMs(): Long {
            val startTime = profileParentalControl?.data?.startTime
            return startTime?.let { getNextParentControlStartTimeInMs(it) } ?: 0L
        }
        @JvmStatic
        fun getNextParentControlStartTimeInMs(startTime: String): Long {
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            return try {
                val startTimeHour = startTime.split(":")[0].toInt()
                val startTimeMinute = startTime.split(":")[1].toInt()
                val startTimeDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.atTime(startTimeHour, startTimeMinute)
                val startTimeInMs = if (now < startTimeDateTime) startTimeDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                else startTimeDateTime.toInstant(TimeZone.currentSystemDefault()).plus(1, DateTimeUnit.DAY,
                    TimeZone.currentSystemDefault()).toEpochMilliseconds()
                startTimeInMs
            } catch (e: Exception) {
                HelperUtil.logger.w("ParentalControlHelper ${e.message}")
                0L
            }
        }
        @JvmStatic
        fun checkIsInParentControlTime(): Boolean {
            // A disabled setting, a missing setting, or a missing time means the user is never
            // inside the window.
            if (profileParentalControl?.data?.enabled != true) return false
            val startTime = profileParentalControl?.data?.startTime
            val endTime = profileParentalControl?.data?.endTime

            if (startTime == null || endTime == null) return false
            return checkIsInParentControlTime(startTime, endTime)
        }
        @JvmStatic
        fun checkIsInParentControlTime(startTime: String, endTime: String): Boolean {
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            return try {
                val startTimeHour = startTime.split(":")[0].toInt()
                val startTimeMinute = startTime.split(":")[1].toInt()

                val endTimeHour = endTime.split(":")[0].toInt()
                val endTimeMinute = endTime.split(":")[1].toInt()

                // A window that crosses midnight is moved onto a 0–47 hour scale. With start 22:00
                // and end 06:00, the end becomes 30:00. At 23:15 the first clause matches. At
                // 02:00 only the shifted clause (26:00) lies between 22:00 and 30:00. At 12:00
                // neither clause matches, because 12 is below 22 and 36 is past 30. For a same-day
                // window such as 09:00–17:00, the shifted clause can never match.
                val endTimeHourNormalized = if (endTimeHour < startTimeHour) endTimeHour + 24 else endTimeHour

                val result = (checkIfTargetTimeLater(now.hour, now.minute, startTimeHour, startTimeMinute)
                        && checkIfTargetTimeBefore(now.hour, now.minute, endTimeHourNormalized, endTimeMinute))
                        ||
                        (checkIfTargetTimeLater(now.hour+24, now.minute, startTimeHour, startTimeMinute)
                                && checkIfTargetTimeBefore(now.hour+24, now.minute, endTimeHourNormalized, endTimeMinute))
                result
            } catch (e: Exception) {
                HelperUtil.logger.w("ParentalControlHelper ${e.message}")
                false
            }
        }
        /**
         * Inclusive at the minute: equal hour and minute counts as before. Hours above 23 compare
         * correctly, as the shifted clause needs.
         */
        fun checkIfTargetTimeBefore(currentHour: Int, currentMinute: Int, targetHour: Int, targetMinute: Int): Boolean {
            if (currentHour < targetHour) {
                return true
            }
            if (currentHour == targetHour && currentMinute <= targetMinute) {
                return true
            }
            return false
        }
        /**
         * The inclusive mirror of checkIfTargetTimeBefore, so the window's start minute is already
         * inside it.
         */
        fun checkIfTargetTimeLater(currentHour: Int, currentMinute: Int, targetHour: Int, targetMinute: Int): Boolean {
            if (currentHour > targetHour) {
                return true
            }
            if (currentHour == targetHour && currentMinute >= targetMinute) {
                return true
            }
            return false
        }
    }
}
