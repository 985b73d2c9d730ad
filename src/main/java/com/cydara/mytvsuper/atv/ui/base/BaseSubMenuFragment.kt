/*
 * Contract for sub-menu fragments: the host can move focus into the page and forward key presses
 * to it.
 */
package com.cydara.mytvsuper.atv.ui.base

import android.view.KeyEvent
import androidx.viewbinding.ViewBinding

abstract class BaseSubMenuFragment<VB : ViewBinding> : BaseFragment<VB>()  {
    abstract fun focusPage(focusPreviousItem: Boolean = false)
    abstract fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
