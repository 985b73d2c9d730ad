/*
 * Header presenter for banner rows: inflates a non-focusable row_home_banner view, fills its
 * banner image and title from a BannerListRow, and drops the image on unbind.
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
import com.cydara.mytvsuper.atv.listrow.BannerListRow

class BannerRowHeaderPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_home_banner, parent, false)

        view.isFocusable = false
        view.isFocusableInTouchMode = false

        return ViewHolder(view)
    }

    /**
     * Reserves no space below the header's baseline.
     */
    override fun getSpaceUnderBaseline(holder: ViewHolder): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val view = viewHolder.view
        // Items that are not a BannerListRow return early and leave the view as it was.
        val row = item as? BannerListRow ?: return

        (view.findViewById<View>(R.id.iv_banner) as? ImageView)?.loadImage(
            view.context,
            row.imageListing?.landscapeMedium
        )
        (view.findViewById<View>(R.id.tv_title) as? TextView)?.text = row.headerItem?.name
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        viewHolder?.view?.findViewById<ImageView?>(R.id.iv_banner)?.setImageDrawable(null)
    }

    /**
     * Empty body, so the base class's select-level handling is not applied to this header.
     */
    override fun onSelectLevelChanged(holder: ViewHolder?) {
    }
}
