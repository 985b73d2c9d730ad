/*
 * Presents a home banner row whose header, from BannerRowHeaderPresenter, shows the banner image
 * only while the row is selected and the title otherwise, with shadow and select effect turned
 * off.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.cydara.mytvsuper.atv.R

class BannerListRowPresenter : OneRowListRowPresenter(OneRowListRowPresenter.BannerType.HOME_BANNER) {

    private val bannerRowHeaderPresenter = BannerRowHeaderPresenter()

    init {
        headerPresenter = bannerRowHeaderPresenter

        shadowEnabled = false
        selectEffectEnabled = false
    }

    /**
     * Selecting swaps tv_title for iv_banner and gives the header the taller banner height;
     * deselecting reverses both. A new LayoutParams is set on every call.
     */
    override fun onRowViewSelected(holder: RowPresenter.ViewHolder, selected: Boolean) {
        super.onRowViewSelected(holder, selected)

        val headerHolder = holder.headerViewHolder
        val headerView = headerHolder.view
        (headerView.findViewById<View>(R.id.iv_banner) as? ImageView)?.visibility = if (selected) View.VISIBLE else View.GONE
        (headerView.findViewById<View>(R.id.tv_title) as? TextView)?.visibility = if (selected) View.GONE else View.VISIBLE
        headerHolder.view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                headerHolder.view.resources.getDimensionPixelSize(if (selected) R.dimen.home_list_row_header_with_banner_height else R.dimen.home_list_row_header_height)
            )
    }

}
