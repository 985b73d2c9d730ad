/*
 * A stateless function object that requests focus on its view argument.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.view.View

internal object RequestViewFocus4 : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestFocus()
    }
}
