/*
 * Returns the view to focus for each direction; each may return null.
 */
package com.cydara.mytvsuper.atv.listener

import android.view.View

interface FindFocusListener {
    fun onLeftFocus() : View?
    fun onRightFocus() : View?
    fun onUpFocus() : View?
    fun onDownFocus() : View?
}
