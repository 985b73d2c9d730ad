package com.cydara.mytvsuper.atv.enum_

import com.cydara.mytvsuper.atv.R

/**
 * Default channel setting: [value] is the stored key (JADE_UHD is the 4K one).
 */
enum class Channel(val value: String, val resId: Int) {
    JADE_UHD("jade_uhd", R.string.setting_channel_jade_uhd),
    JADE("jade", R.string.setting_channel_jade)
}
