/*
 * Loads the HDR reminder flag from the data store into the caller's boolean reference.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal suspend fun loadHdrReminder(activity: LivePlayerActivity, showHdrReminder: Ref.BooleanRef) {
    // Only the first emission is used, and a missing value defaults to true, so the reminder
    // shows.
    showHdrReminder.element = DataStoreManager(activity)
        .getFromDataStore(DataStoreManager.SHOW_HDR_REMINDER)
        .first() as Boolean? ?: true
}
