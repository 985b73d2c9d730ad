/*
 * Base for the MGM pages that restores focus when a page resumes. It uses the view remembered in
 * lastFocus, or the subclass's getFocusView when nothing is remembered, and only while the page is
 * resumed.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.view.View
import androidx.viewbinding.ViewBinding
import com.cydara.mytvsuper.atv.ui.base.BaseFragment

abstract class BaseMGMFragment<VB : ViewBinding> : BaseFragment<VB>() {

    var isCurrentVisible = false
    var lastFocus: View? = null
    abstract fun getFocusView(): View?
    fun focusPage() {
        // lastFocus wins over the default view. When isCurrentVisible is false the request is
        // dropped, so a paused page never takes focus.
        val focusView = lastFocus ?: getFocusView()
        if (!isCurrentVisible)
            return
        focusView?.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        isCurrentVisible = true
        focusPage()
    }

    override fun onPause() {
        super.onPause()
        isCurrentVisible = false
    }
}
