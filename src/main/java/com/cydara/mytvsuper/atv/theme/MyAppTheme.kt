package com.cydara.mytvsuper.atv.theme

import android.content.Context

/**
 * Describes an app theme and the static color used by the first activity.
 */
interface MyAppTheme {

    /**
     * id of the theme
     */
    fun id(): Int

    /**
     * name of the theme
     */
    fun name(): String

    /**
     * the background color of the first activity
     */
    fun firstActivityBackgroundColor(context: Context): Int
}
