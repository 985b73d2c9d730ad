/*
 * Row presenter for page-zone banner rows. It installs PageZoneBannerHeaderPresenter as the header
 * and turns off shadows and the select effect. When the row's selection changes, it reshapes the
 * header: the banner is shown and the header made taller while selected, and the banner is hidden
 * and the header returned to normal height otherwise.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.RowPresenter

import com.cydara.mytvsuper.atv.R

class PageZoneBannerListRowPresenter : OneRowListRowPresenter(OneRowListRowPresenter.BannerType.PAGE_BANNER) {

    private val pageZoneBannerHeaderPresenter = PageZoneBannerHeaderPresenter()

    init {
        headerPresenter = pageZoneBannerHeaderPresenter
        shadowEnabled = false
        setSelectEffectEnabled(false)
    }

    override fun onRowViewSelected(holder: RowPresenter.ViewHolder, selected: Boolean) {
        super.onRowViewSelected(holder, selected)
        // Header views are looked up by id on each call. A view that is missing or of another type
        // is skipped.
        val view = holder.headerViewHolder.view
        (view.findViewById<View>(R.id.iv_banner) as? ImageView)?.setVisibility(if (selected) View.VISIBLE else View.GONE)
        (view.findViewById<View>(R.id.tv_title) as? TextView)?.let {
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                (lp as? ViewGroup.MarginLayoutParams)?.let {
                    // The selected margin is the leanback expanded-row top padding minus
                    // page_banner_row_top_padding. When deselected the margin is 0.
                    it.bottomMargin = (if (selected) view.resources.getDimensionPixelSize(R.dimen.lb_browse_expanded_selected_row_top_padding)
                            - view.resources.getDimensionPixelSize(R.dimen.page_banner_row_top_padding) else 0)
                }
            }
        }
        // New LinearLayout params replace the old ones on every selection change: full width, and
        // height from page_row_banner_height when selected or home_list_row_header_height when
        // not.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            view.resources.getDimensionPixelSize(
                if (selected) R.dimen.page_row_banner_height
                else R.dimen.home_list_row_header_height)
        )
    }
}
