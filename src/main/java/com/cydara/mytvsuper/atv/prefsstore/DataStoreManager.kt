/*
 * Wraps the app's Preferences DataStore in typed keys and suspend/Flow helpers. saveToDataStore
 * writes a value only if it is a String, Int, Boolean or Long. getFromDataStore maps the
 * DataStore's data flow to the value stored under one key. clearDataStore reads the language
 * first, wipes every entry, runs AdHelper.init and getDrmId, and then writes the language back.
 */
package com.cydara.mytvsuper.atv.prefsstore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.cydara.mytvsuper.atv.extension.getDrmId
import com.cydara.mytvsuper.atv.helper.AdHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Preferences DataStore implementation
 */
class DataStoreManager @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Each key pairs a stored name with a value type; NIGHT_MODE uses the same name and Int type
     * as PreferenceKeys.NIGHT_MODE, so both refer to one stored entry.
     */
    companion object {
        val NIGHT_MODE = intPreferencesKey("night_mode")
        val THEME = intPreferencesKey("theme_mode")
        val EMAIL_LOGIN = booleanPreferencesKey("email_login")
        val REMINDER_START_TIME = stringPreferencesKey("reminder_start_time")
        val REMINDER_END_TIME = stringPreferencesKey("reminder_end_time")
        val REMINDER_ON = booleanPreferencesKey("reminder_on")
        val QUALITY = stringPreferencesKey("quality")
        val AUTO_PLAY = booleanPreferencesKey("auto_play")
        val CHANNEL = stringPreferencesKey("channel")
        val LANGUAGE = stringPreferencesKey("language")
        val SUBTITLE = stringPreferencesKey("subtitle")
        val AUDIO = stringPreferencesKey("audio")
        val SPEED = intPreferencesKey("speed")
        val ADID = stringPreferencesKey("adid")
        val LAST_CREDIT_CARD_UPDATE_ALERT_TIME =
            longPreferencesKey("last_credit_card_update_alert_time")
        val SHOW4KPOPUP = booleanPreferencesKey("show_4k_popup")
        val SHOW_HDR_REMINDER = booleanPreferencesKey("show_hdr_reminder")
        val DRM_ID = stringPreferencesKey("drm_id")
    }

    /**
     * Save a value to [context.dataStore]
     */
    suspend fun <T> saveToDataStore(key: Preferences.Key<T>, value: T) {
        // Any other type returns without writing, so a Float value, for example, is dropped and
        // the stored value stays unchanged.
        if (value !is String && value !is Int && value !is Boolean && value !is Long) {
            return
        }
        // edit applies the change as one transaction and suspends until it is written.
        context.dataStore.edit {
            it[key] = value
        }
    }

    /**
     * Clear all values from [context.dataStore]
     */
    suspend fun clearDataStore() {
        // first() takes the current snapshot before the wipe; reading after clear() would always
        // give null.
        val language = getFromDataStore(LANGUAGE).first()
        context.dataStore.edit { it.clear() }
        // These run only after the wipe has finished, because edit suspends until the clear is
        // stored.
        AdHelper.init(context)
        context.getDrmId("", this)
        // If no language was stored, the value is null and nothing is written, so the key stays
        // absent.
        language?.let { saveToDataStore(LANGUAGE, it) }
    }

    /**
     * Return a [Flow] value from the given key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getFromDataStore(key: Preferences.Key<T>): Flow<T?> {
        // A missing key, or a value of another type, comes out as null.
        return context.dataStore.data.map { preferences ->
            val value = preferences[key]
            (if (value is String || value is Int || value is Boolean || value is Long) {
                value
            } else {
                null
            }) as T?
        }
    }
}
