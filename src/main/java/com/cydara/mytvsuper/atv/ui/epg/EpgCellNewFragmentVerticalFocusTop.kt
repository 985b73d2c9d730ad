/*
 * Acts only while loading is true: it focuses position 0 if that item is laid out, then ends
 * loading. A false or null loading value makes it do nothing.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EpgCellNewFragmentVerticalFocusTop(
    private val fragment: EpgCellNewFragment,
    private val recyclerView: RecyclerView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (fragment.viewModel.loading.value == true) {
            recyclerView.layoutManager?.findViewByPosition(0)?.requestFocus()
            fragment.viewModel.setLoading(false)
        }
    }

}
