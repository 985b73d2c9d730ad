package com.cydara.mytvsuper.atv.enum_

import com.cydara.mytvsuper.atv.Constants
import com.cydara.mytvsuper.atv.R

/**
 * Display language: [value] is what the language setting stores, [resId] the label in the setting list.
 */
enum class Language(val value: String, val resId: Int) {
    CHINESE(Constants.CHINESE, R.string.setting_language_chinese),
    ENGLISH(Constants.ENGLISH, R.string.setting_language_english)
}
