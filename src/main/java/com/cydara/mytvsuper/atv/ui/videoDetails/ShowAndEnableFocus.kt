/*
 * A function object that shows the given view and makes it focusable in both key and touch modes.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.view.View

internal object ShowAndEnableFocus : (View) -> Unit {
    override fun invoke(view: View) {
        view.apply {
            visibility = View.VISIBLE
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

}
