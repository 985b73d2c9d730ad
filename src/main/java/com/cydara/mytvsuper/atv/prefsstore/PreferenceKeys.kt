/*
 * Holds a single Int key whose name and type match DataStoreManager.NIGHT_MODE.
 */
package com.cydara.mytvsuper.atv.prefsstore

import androidx.datastore.preferences.core.intPreferencesKey

object PreferenceKeys {
    val NIGHT_MODE = intPreferencesKey("night_mode")
}
