/*
 * Supplies a Leanback row header that takes no room: each header is a bare View hidden on bind,
 * with zero space under the baseline and no reaction to select-level changes.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

class EmptyRowHeaderPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val v = View(parent.context)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        viewHolder.view.visibility = View.GONE
    }

    override fun getSpaceUnderBaseline(holder: ViewHolder?): Int {
        return 0
    }

    override fun onSelectLevelChanged(holder: ViewHolder?) {}
}
