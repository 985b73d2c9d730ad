package com.cydara.mytvsuper.atv.enum_

import com.cydara.mytvsuper.atv.Constants
import com.cydara.mytvsuper.atv.R

/**
 * Video quality setting: [value] is stored and matched against a checkout profile's quality.
 */
enum class Quality(val value: String, val resId: Int) {
    HIGH(Constants.HIGH, R.string.setting_quality_high),
    MEDIUM(Constants.MEDIUM, R.string.setting_quality_medium),
    LOW(Constants.LOW, R.string.setting_quality_low)
}
