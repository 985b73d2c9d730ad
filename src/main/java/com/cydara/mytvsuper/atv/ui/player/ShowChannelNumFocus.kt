/*
 * View callback that moves focus onto the given view.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.View

internal class ShowChannelNumFocus : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestFocus()
    }
}
