package com.cydara.mytvsuper.atv.prefsstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences file; DataStoreManager reads and writes it through any Context.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_prefs")
