/*
 * A click action that focuses the item at adapter position 0; it does nothing if that item is not
 * laid out.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.view.View
import com.cydara.mytvsuper.atv.view.TopFadingRecyclerView

internal class RequestFirstChildFocus(
        private val recyclerView: TopFadingRecyclerView
) : (View) -> Unit {
    override fun invoke(view: View) {
        recyclerView.layoutManager?.findViewByPosition(0)?.requestFocus()
    }
}
