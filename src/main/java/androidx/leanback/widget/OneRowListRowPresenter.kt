package androidx.leanback.widget

import android.view.ViewGroup

/**
 * The app's list-row presenter for rows of one line of items. Banner rows name the banner they show.
 */
open class OneRowListRowPresenter(val bannerType: BannerType? = null) : ListRowPresenter() {

    enum class BannerType { HOME_BANNER, PAGE_BANNER, AD_BANNER }

    class ViewHolder(holder: ListRowPresenter.ViewHolder, presenter: ListRowPresenter) :
        ListRowPresenter.ViewHolder(holder.view, holder.gridView, presenter)

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder =
        ViewHolder(super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder, this)
}
