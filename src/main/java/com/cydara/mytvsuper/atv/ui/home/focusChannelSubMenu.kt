/*
 * Opens the activity's submenu, suspends 100 ms, then tells the channel fragment to focus its
 * page.
 */
package com.cydara.mytvsuper.atv.ui.home

import kotlinx.coroutines.delay

suspend fun focusChannelSubMenu(activity: MainActivity, fragment: ChannelSubMenuFragment) {
    activity.openSubMenu()
    delay(100)
    fragment.focusPage(true)
}
