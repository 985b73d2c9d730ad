package androidx.leanback.widget

import android.view.ViewGroup
import com.cydara.mytvsuper.atv.listrow.MultilineRow

/**
 * The app's presenter for a [MultilineRow]: one part of a grid, laid out in the row's number of lines
 * across the given view width.
 */
open class MultilineListRowPresenter : ListRowPresenter() {

    private var viewWidth = 0

    fun setViewWidth(width: Int) {
        viewWidth = width
    }

    class ViewHolder(holder: ListRowPresenter.ViewHolder, presenter: ListRowPresenter) :
        ListRowPresenter.ViewHolder(holder.view, holder.gridView, presenter)

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder =
        ViewHolder(super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder, this)

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        val gridView = (holder as ListRowPresenter.ViewHolder).gridView
        (item as? MultilineRow)?.let { gridView.setNumRows(it.numOfRows) }
        if (viewWidth > 0) gridView.layoutParams = gridView.layoutParams.apply { width = viewWidth }
    }
}
