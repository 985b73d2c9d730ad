package com.cydara.mytvsuper.atv.helper

import android.content.Context
import android.content.res.Configuration
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

class LocaleHelper {

    /**
     * Blocks the calling thread until DataStore emits. A missing value falls back to Chinese.
     */
    fun getPersistedLanguage(context: Context): String {
        val value = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.LANGUAGE).first()
        }
        return value ?: Language.CHINESE.value
    }

    fun applyLocale(context: Context) {
        val persistLanguage = getPersistedLanguage(context)
        updateResources(context, getLocale(persistLanguage))
        context.applicationContext.let {
            // The application context has its own Resources, so it is updated too unless it is the
            // same object that was passed in.
            if (it != context) {
                updateResources(it, getLocale(persistLanguage))
            }
        }
    }

    private fun getLocale(language: String): Locale {
        // Only the exact value "chinese" selects zh-HK. Any other stored value means English.
        return if (language == "chinese") {
            Locale("zh", "hk")
        } else {
            Locale.ENGLISH
        }
    }

    private fun updateResources(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val res = context.resources
        // The JVM default locale has already been set, even when this early return skips the
        // resource update.
        if (res.configuration.locales[0] == locale) {
            return
        }
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}
