/*
 * Broadcast receiver that sets the parental-control reminder flag back to true in the data store
 * for any intent it receives.
 */
package com.cydara.mytvsuper.atv.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class AlarmResetReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        Timber.d("[parental control] Reset alarm status")
        // runBlocking holds onReceive until the write finishes, because the process may be stopped
        // once onReceive returns.
        runBlocking {
            val dataStore = DataStoreManager(context)
            dataStore.saveToDataStore(DataStoreManager.REMINDER_ON, true)

            Timber.d("[parental control] Reset alarm status saveToDataStore")

        }
    }
}
