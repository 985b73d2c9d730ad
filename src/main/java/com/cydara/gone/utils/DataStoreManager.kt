/*
 * Stores and reads string preferences in one Preferences DataStore, keyed by the Preferences.Key
 * values in the companion object. Writes are suspend calls, and reads are Flows.
 */
package com.cydara.gone.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates one DataStore per process for this file name, shared by every
 * DataStoreManager instance.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "gone")

class DataStoreManager(val context: Context) {
    suspend fun saveToDataStore(key: Preferences.Key<String>, value: String?) {
        // A null value writes nothing and leaves any stored value in place, so use
        // removeFromDataStore to clear a key.
        value?.let {
            context.dataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    suspend fun removeFromDataStore(key: Preferences.Key<String>) {
        context.dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }

    // Emits again each time the store changes, and an absent key emits an empty string.
    fun getFromDataStore(key: Preferences.Key<String>): Flow<String> =
        context.dataStore.data.map { preferences ->
            preferences[key] ?:""
        }

    companion object {
        /** DataStore Key **/
        // Gone token
        val USER_TOKEN = stringPreferencesKey("USER_TOKEN")
        val BOSS_ID = stringPreferencesKey("BOSS_ID")
    }
}
