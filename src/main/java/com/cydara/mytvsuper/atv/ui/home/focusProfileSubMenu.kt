/*
 * Opens the activity's submenu, suspends 100 ms, then tells the profile fragment to focus its
 * page.
 */
package com.cydara.mytvsuper.atv.ui.home

import kotlinx.coroutines.delay

suspend fun focusProfileSubMenu(activity: MainActivity, fragment: ProfileSubMenuFragment) {
    activity.openSubMenu()
    delay(100)
    fragment.focusPage(true)
}
