/*
 * Supplies the default theme, id 0 named "default", whose first-activity background is always the
 * black color resource, with no remote override.
 */
package com.cydara.mytvsuper.atv.theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.cydara.mytvsuper.atv.R

/**
 * Default theme with a black first activity background.
 */
class DefaultTheme : MyAppTheme {

    override fun id(): Int {
        return 0
    }

    override fun name(): String {
        return "default"
    }

    override fun firstActivityBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.black)
    }
}
