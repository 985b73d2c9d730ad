/*
 * Callback that hides the given view with GONE, so it occupies no layout space.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.View

internal class HideNestedChannelView : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
