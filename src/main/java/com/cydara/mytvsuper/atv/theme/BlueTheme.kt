/*
 * Supplies the blue kids theme: id 1, name "blue", and a first-activity background that starts
 * from the bundled blue color and is replaced by the remote config hex string when that string
 * converts to a color.
 */
package com.cydara.mytvsuper.atv.theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.hexColorStringToInt
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey

/**
 * Blue kids theme. Its first activity background color can be overridden by remote config.
 */
class BlueTheme : MyAppTheme {

    override fun id(): Int {
        return 1
    }

    override fun name(): String {
        return "blue"
    }

    override fun firstActivityBackgroundColor(context: Context): Int {
        var defaultColor = ContextCompat.getColor(context, R.color.blue_kids)
        try {
            val colorString =
                RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_KIDS_THEME_BLUE_COLOR)
            // A null conversion result keeps the resource color, and so does any exception from
            // the remote config lookup, because the empty catch leaves defaultColor unchanged.
            defaultColor = colorString.hexColorStringToInt() ?: defaultColor
        } catch (e: Exception) {
        }
        return defaultColor
    }

}
