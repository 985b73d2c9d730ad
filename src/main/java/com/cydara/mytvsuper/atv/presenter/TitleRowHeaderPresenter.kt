/*
 * Supplies a row header that is a plain bold white TextView. A header item with a null or empty
 * name hides the view, while a missing header item leaves it visible with no text. Returning zero
 * space under the baseline and ignoring select-level changes keep the title fixed in place and
 * unchanged as the row gains or loses selection.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter

import com.cydara.mytvsuper.atv.R

class TitleRowHeaderPresenter : RowHeaderPresenter() {


    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {

        val titleTextView = TextView(parent.context).apply {
            setTextColor(ContextCompat.getColor(parent.context, R.color.white))
            // getDimension already returns pixels, so the size is set in px units to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.context.resources.getDimension(R.dimen.sp16))
            setTypeface(null, Typeface.BOLD)
        }
        return RowHeaderPresenter.ViewHolder(titleTextView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val titleRow = (item as? Row)?.headerItem
        val view = viewHolder.view as? TextView

        if (view != null) {
            if (titleRow != null && titleRow.name.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = titleRow?.name
            }
        }
    }

    override fun getSpaceUnderBaseline(holder: RowHeaderPresenter.ViewHolder?): Int {
        return 0
    }

    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder?) {
        // do nothing
    }
}
