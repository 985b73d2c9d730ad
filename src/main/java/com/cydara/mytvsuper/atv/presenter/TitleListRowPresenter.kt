/*
 * Row presenter that uses the custom title header and turns off the shadow and select dimming. It
 * hides the header only for HomeListRow items whose type is "category_list"; every other row,
 * including items that are not HomeListRow, keeps it visible.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.View

import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.RowPresenter

import com.cydara.mytvsuper.atv.listrow.HomeListRow

class TitleListRowPresenter : OneRowListRowPresenter() {

    private var titleRowHeaderPresenter = TitleRowHeaderPresenter()

    init {
        headerPresenter = titleRowHeaderPresenter
        shadowEnabled = false
        selectEffectEnabled = false
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)

        holder?.headerViewHolder?.view?.visibility =
            if ((item as? HomeListRow)?.type != "category_list") View.VISIBLE else View.GONE
    }
}
