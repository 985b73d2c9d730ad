package com.cydara.mytvsuper.atv.enum_

import com.cydara.mytvsuper.atv.R

/**
 * Auto-play setting: [value] is the stored flag.
 */
enum class AutoPlay(val value: Boolean, val resId: Int) {
    ON(true, R.string.setting_auto_play_on),
    OFF(false, R.string.setting_auto_play_off)
}
