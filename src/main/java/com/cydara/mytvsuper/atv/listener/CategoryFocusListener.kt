/*
 * Callbacks asking a host to move focus up, down, or to the menu.
 */
package com.cydara.mytvsuper.atv.listener

interface CategoryFocusListener {
    fun categoryUpFocus()
    fun categoryDownFocus()
    fun focusMenu()
}
