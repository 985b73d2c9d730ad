/*
 * Presents a single ad-banner row with an empty header, no shadow and no select effect, and lets
 * each AdBannerListRow decide its own view's visibility.
 */
package com.cydara.mytvsuper.atv.presenter

import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.cydara.mytvsuper.atv.listrow.AdBannerListRow

class AdBannerListRowPresenter : OneRowListRowPresenter(OneRowListRowPresenter.BannerType.AD_BANNER) {

    private val emptyRowHeaderPresenter = EmptyRowHeaderPresenter()

    init {
        headerPresenter = emptyRowHeaderPresenter
        headerPresenter.setNullItemVisibilityGone(true)

        shadowEnabled = false
        selectEffectEnabled = false
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any) {
        super.onBindRowViewHolder(holder, item)

        (item as? AdBannerListRow)?.let {
            // Set after super binds, so the row's visibility value wins; other item types keep
            // whatever visibility the view already had.
            holder?.view?.visibility = it.visibility
        }
    }
}
