/*
 * Saves false for the HDR reminder flag, so later loads stop showing the reminder.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

internal suspend fun saveHdrReminderOff(activity: LivePlayerActivity) {
    DataStoreManager(activity).saveToDataStore(DataStoreManager.SHOW_HDR_REMINDER, false)
}
