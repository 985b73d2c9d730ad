/*
 * Supplies the pink kids theme: id 2, name "pink", and a first-activity background taken from the
 * bundled pink color unless remote config gives a hex string that converts to a color.
 */
package com.cydara.mytvsuper.atv.theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.hexColorStringToInt
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey

/**
 * Pink kids theme. Its first activity background color can be overridden by remote config.
 */
class PinkTheme : MyAppTheme {

    override fun id(): Int {
        return 2
    }

    override fun name(): String {
        return "pink"
    }

    override fun firstActivityBackgroundColor(context: Context): Int {
        var defaultColor = ContextCompat.getColor(context, R.color.pink_kids)
        try {
            val colorString =
                RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_KIDS_THEME_PINK_COLOR)
            // The resource color stays in place when the conversion returns null or when the
            // lookup throws, since the catch swallows the exception.
            defaultColor = colorString.hexColorStringToInt() ?: defaultColor
        } catch (e: Exception) {
        }
        return defaultColor
    }

}
