/*
 * Supplies UI strings and a language tag for the app's current language. Each getter function
 * initialises Restring and reads its resource through a Restring-wrapped context when it is
 * called, so it returns the Restring strings in effect at that moment. The two properties are
 * instead evaluated once, when the helper is constructed.
 */
package com.cydara.mytvsuper.atv.helper

import android.content.Context
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import dev.b3nedikt.restring.Restring
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class ResourcesHelper @Inject constructor(private val context: Context) {
    /**
     * Static language strings
     */

    val seeMore = context.getString(R.string.more)

    fun epRowItemTitle(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.ep_row_item_title)
    }

    val forceUpdateLang: String = run {
        // runBlocking stalls the constructing thread until DataStore emits the stored language; a
        // null value falls back to Chinese.
        val language = runBlocking {
            DataStoreManager(context)
                .getFromDataStore(DataStoreManager.LANGUAGE).first() ?: Language.CHINESE.value
        }
        // English maps to "en-hk"; Chinese and any unrecognised value map to "zh-hant-hk".
        when (language) {
            Language.ENGLISH.value -> {
                "en-hk"
            }
            Language.CHINESE.value -> {
                "zh-hant-hk"
            }
            else -> {
                "zh-hant-hk"
            }
        }

    }

    /**
     * Returns the pattern text only; no date is formatted here.
     */
    fun dateFormat1(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.date_format_1)
    }

    fun dateFormat2(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.date_format_2)
    }

    fun dateFormat3(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.date_format_3)
    }

    fun horseRaceCardRace(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.horse_race_no)
    }

    fun horseHistorySectionHeader(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.horse_history_section_header)
    }

    fun menuHome(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.homepage)
    }

    fun loginHeaderChooseProfile(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.select_profile)
    }

    fun loginHeaderAddProfile(): String {
        Restring.init(context)
        return Restring.wrapContext(context)
            .getString(R.string.start_to_create_profile)
    }

    fun episodeNo(): String {
        Restring.init(context)
        return Restring.wrapContext(context).getString(R.string.episode_no)
    }
}
