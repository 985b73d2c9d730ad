/*
 * Reports side menu clicks with an optional search keyword, rightward navigation, and up or down
 * focus by tag.
 */
package com.cydara.mytvsuper.atv.listener

interface SideMenuCallback {
    fun onSideMenuOnClick(tag: String?, searchKeyword: String? = null)
    fun onSideMenuRightNavigate()

    fun onSideMenuUpFocus(tag: String?)
    fun onSideMenuDownFocus(tag: String?)
}
