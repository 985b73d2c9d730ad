/*
 * Generic focus callback carrying the focused item of type T.
 */
package com.cydara.mytvsuper.atv.listener

interface OnItemFocusListener<T> {
    fun onItemFocus(item: T)
}
