/*
 * Focuses the view at focusPos if the layout manager has it laid out, then ends loading whether or
 * not focus moved.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EpgCellNewFragmentVerticalFocusPosition(
    private val recyclerView: RecyclerView,
    private val focusPos: Int,
    private val fragment: EpgCellNewFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        recyclerView.layoutManager?.findViewByPosition(focusPos)?.requestFocus()
        fragment.viewModel.setLoading(false)
    }

}
