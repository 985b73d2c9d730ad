/*
 * Header presenter for page-zone banner rows. It inflates a non-focusable header and fills its
 * banner image and title from a PageZoneBannerListRow. It clears the image on unbind.
 * PageZoneBannerListRowPresenter changes these views' visibility and size on selection.
 */
package com.cydara.mytvsuper.atv.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.loadImage
import com.cydara.mytvsuper.atv.listrow.PageZoneBannerListRow

class PageZoneBannerHeaderPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_page_zone_banner, parent, false)
        // Focus stays with the row's items and never lands on the header.
        view.isFocusable = false
        view.isFocusableInTouchMode = false

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val view = viewHolder.view
        // An item of any other type binds nothing and leaves the views as they were.
        val item = item as? PageZoneBannerListRow

        item?.run {
            (view.findViewById<View>(R.id.iv_banner) as? ImageView)?.let {
                it.loadImage(
                    view.context,
                    bannerImage
                )
            }

            (view.findViewById<View>(R.id.tv_title) as? TextView)?.let {
                it.text = headerItem?.name
            }
        }
    }

    /**
     * No extra space is reserved below the title's baseline.
     */
    override fun getSpaceUnderBaseline(holder: ViewHolder?): Int {
        return 0
    }

    /**
     * Nothing happens on selection level changes, and the base implementation is not called.
     */
    override fun onSelectLevelChanged(holder: ViewHolder?) {
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        viewHolder?.view?.run {
            // Dropping the drawable stops a recycled header from briefly showing the previous
            // row's banner.
            findViewById<ImageView>(R.id.iv_banner)?.run {
                setImageDrawable(null)
            }
        }
    }
}
