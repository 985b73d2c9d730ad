/*
 * View callback that hides its view with GONE, so the view takes no layout space.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.View

internal class HideChannelView : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
