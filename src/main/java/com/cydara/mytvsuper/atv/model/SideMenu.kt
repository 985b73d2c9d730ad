/*
 * Fixed set of side menu entries, each a singleton object with its own id from 0 to 5.
 */
package com.cydara.mytvsuper.atv.model

sealed class SideMenu(val id: Int) {

    object Home : SideMenu(0)
    object Channel : SideMenu(1)
    object Search : SideMenu(2)
    object Favorite : SideMenu(3)
    object History : SideMenu(4)
    object LP : SideMenu(5)

}
