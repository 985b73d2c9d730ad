/*
 * Reads the stored LANGUAGE value once by suspending until the DataStore flow emits, and returns
 * that value, which may be null.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

import kotlinx.coroutines.flow.first

suspend fun observeDataLanguage22(activity: MainActivity): String? {
    return DataStoreManager(activity).getFromDataStore(DataStoreManager.LANGUAGE).first()
}
