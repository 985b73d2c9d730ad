/*
 * Persists an edited parental-control reminder window through DataStoreManager, and a change in
 * either the start or the end time is enough. The REMINDER_ON flag written here is the value
 * ReminderAlarmUpdater later reads to decide whether to set the start alarm. The writes run in the
 * fragment's lifecycle scope, so handle returns before they finish, and the log that follows does
 * not mean they are stored.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import kotlinx.coroutines.launch
import timber.log.Timber

internal class StartTimeChangeHandler(private val fragment: HomeFragment) {
    fun handle() {
        Timber.d(
            "[parental control check start time] oldStartTime: ${fragment.startTime}, oldEndTime: ${fragment.endTime}"
        )
        // if time changed, store the new reminder window and switch the reminder on
        if (fragment.oldStartTime != fragment.startTime || fragment.oldEndTime != fragment.endTime) {
            // The three saves run one after another in this coroutine, which is cancelled when the
            // fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                DataStoreManager(fragment.requireContext()).saveToDataStore(
                    DataStoreManager.REMINDER_START_TIME,
                    fragment.startTime
                )
                DataStoreManager(fragment.requireContext()).saveToDataStore(
                    DataStoreManager.REMINDER_END_TIME,
                    fragment.endTime
                )
                DataStoreManager(fragment.requireContext()).saveToDataStore(
                    DataStoreManager.REMINDER_ON,
                    true
                )
            }
            Timber.d(
                "[parental control check start time] Update new starttime: ${fragment.startTime}, end time: ${fragment.endTime}"
            )
        }
    }
}

/** Step 1 of the parental-control observer: stores a changed reminder window. */
internal fun observeParentalControlStep1(fragment: HomeFragment) = StartTimeChangeHandler(fragment).handle()
