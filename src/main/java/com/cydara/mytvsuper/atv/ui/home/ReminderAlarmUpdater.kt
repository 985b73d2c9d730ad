/*
 * Schedules or cancels the parental-control reminder alarms from the fragment's start and end
 * times. After a pause it loads the customer and the stored reminder-on flag, and acts only for a
 * logged-in, non-general profile. With reminders open it sets a reset alarm at the end time and,
 * when still due, a start alarm; otherwise it cancels both.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.icu.util.Calendar
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class ReminderAlarmUpdater(private val fragment: HomeFragment) {
    suspend fun update() {
        // Suspends the coroutine for two seconds without blocking the thread.
        delay(2000)

        val customer = fragment.customerDao.getCustomerInOneShot()
        // A missing REMINDER_ON value counts as true, so reminders default to on.
        fragment.isAlarmReset = DataStoreManager(fragment.requireContext())
            .getFromDataStore(DataStoreManager.REMINDER_ON).first() ?: true
        Timber.d(
            "[parental control] isAlarmReset: ${fragment.isAlarmReset}, open reminder: ${fragment.openReminder}"
        )
        if (customer != null && customer.isLogin() && !customer.isGeneralProfile()) {
            if (fragment.openReminder) {
                val currentTimerCalendar = Calendar.getInstance()
                // Times must be hour:minute text; without a colon, split yields one part and index
                // 1 throws, and non-numeric parts make toInt throw.
                val startTime = fragment.startTime.split(":")
                val startTimeHour = startTime[0].trim().toInt()
                val startTimeMinute = startTime[1].trim().toInt()
                val endTime = fragment.endTime.split(":")
                val endTimeHour = endTime[0].trim().toInt()
                val endTimeMinute = endTime[1].trim().toInt()
                // All three calendars keep today's date; only the hour and minute are replaced,
                // and seconds are zeroed.
                val resetTimerCalendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, endTimeHour)
                    set(Calendar.MINUTE, endTimeMinute)
                    set(Calendar.SECOND, 0)
                }
                val startTimeCalendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, startTimeHour)
                    set(Calendar.MINUTE, startTimeMinute)
                    set(Calendar.SECOND, 0)
                }
                val endTimerCalendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, endTimeHour)
                    set(Calendar.MINUTE, endTimeMinute)
                    set(Calendar.SECOND, 0)
                }
                // Example: for a window of 22:00 to 06:00 checked at 08:00, the end is before the
                // start and now is past 06:00, so the reset moves to tomorrow at 06:00; at 03:00
                // it stays today. Equal start and end times always move it to tomorrow.
                if ((endTimeHour <= startTimeHour && currentTimerCalendar.after(resetTimerCalendar) && endTimerCalendar.before(
                        startTimeCalendar
                    ))
                    || (endTimeHour == startTimeHour && endTimeMinute == startTimeMinute)
                ) {
                    resetTimerCalendar.add(
                        Calendar.DAY_OF_YEAR,
                        1
                    )
                }
                fragment.startResetAlarmStatus(resetTimerCalendar)
                Timber.d(
                    "[parental control] resetTimer time is : ${resetTimerCalendar.time}, current time is :${currentTimerCalendar.time}, endTimerCalendar is : ${endTimerCalendar.time}, current.after(resetTimerCalendar) : ${currentTimerCalendar.after(resetTimerCalendar)}, endTimerCalendar.before(startTimeCalendar) : ${
                        endTimerCalendar.before(startTimeCalendar)
                    }"
                )
                // The start alarm is skipped when reminders are off or the reset time has passed;
                // for example, a window of 09:00 to 17:00 checked at 18:00 keeps the reset at
                // today's 17:00, which is past.
                if (!fragment.isAlarmReset || currentTimerCalendar.after(
                        resetTimerCalendar
                    )
                ) {
                    // Do nothing, don't show alarm
                } else {
                    fragment.startAlarm(startTimeCalendar)
                    Timber.d(
                        "[parental control] startAlarm in : ${startTimeCalendar.time}"
                    )
                }
            } else {
                // With the reminder closed, both the start alarm and the reset-status alarm are
                // cancelled.
                fragment.cancelAlarm()
                fragment.cancelResetAlarmStatus()
            }
        }
    }
}

/** Step 2 of the parental-control observer: schedules or cancels the reminder alarms. */
internal suspend fun observeParentalControlStep2(fragment: HomeFragment) = ReminderAlarmUpdater(fragment).update()
