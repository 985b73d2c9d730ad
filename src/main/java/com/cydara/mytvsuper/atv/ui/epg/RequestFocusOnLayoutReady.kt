/*
 * Stateless callback that requests focus on the RecyclerView passed to it.
 */
package com.cydara.mytvsuper.atv.ui.epg

import androidx.recyclerview.widget.RecyclerView

internal object RequestFocusOnLayoutReady : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.requestFocus()
    }
}
