/*
 * Draws one cell of the program guide grid. initView inflates either an empty-channel layout or a
 * regular cell layout and caches its child views, and setValues then sizes the cell to the
 * programme's duration and fills in the title and start time. initView must run before setValues,
 * because root, cellTitleTv and cellMainLayout are lateinit and are read there. clearValues drops
 * the bound schedule and tag.
 */
package com.cydara.mytvsuper.atv.ui.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.util.getDurationInMinute
import com.cydara.mytvsuper.atv.ui.epg.util.getHourTime
import com.cydara.mytvsuper.atv.ui.epg.util.getTitle

class ProgramGuideItemView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var schedule: CustomEpg? = null
    var cellTimeTv: TextView? = null
    private var preventParentRelayout = false
    lateinit var cellMainLayout: LinearLayout
    private lateinit var root: ConstraintLayout
    lateinit var cellTitleTv: TextView
    /**
     * viewType 1 selects the empty-channel layout. Only viewType 0 looks up the time TextView, so
     * for any other type cellTimeTv stays null and setValues skips the time.
     */
    fun initView(viewType: Int) {
        val rootView: View = if (viewType == 1) {
            View.inflate(context, R.layout.programguide_item_empty_channel, this)
        } else {
            View.inflate(context, R.layout.item_epg_recycleview_cell, this)
        }
        viewType.takeIf { it == 0 }?.apply {
            cellTimeTv = rootView.findViewById(R.id.cell_time_tv)
        }

        root = rootView.findViewById(R.id.root)

        cellTitleTv = rootView.findViewById(R.id.cell_title_tv)

        cellMainLayout = rootView.findViewById(R.id.cell_main_layout)
    }

    private fun layoutVisibleArea(left: Int, right: Int) {}

    fun setValues(scheduleItem: CustomEpg, language: String) {
        schedule = scheduleItem
        // Width scales linearly with duration: a disSecondValue of 10 and a 30-minute programme
        // give a width of 300 px.
        val width =
            ((EpgCellNewFragment.disSecondValue) * scheduleItem.getDurationInMinute(scheduleItem.endDateTime)).toInt()

        layoutParams?.let {
            it.width = width
            layoutParams = it
        }
        var title = schedule?.let { it.getTitle(language) }
        isClickable = true
        // An empty title or a programmeId of -1 shows the no-program string instead. A null title
        // with a valid id passes through as null.
        title = if (title?.isEmpty() == true || schedule?.programmeId == -1) {
            resources.getString(R.string.epg_no_program)
        }else{
            title
        }

        updateText(title)

        cellTimeTv?.text = scheduleItem.getHourTime()

        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    private fun updateText(title: String?) {
        cellTitleTv.text = title
    }

    fun updateVisibleArea() {
        val parent = parent as View
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            val left = parent.left + parent.paddingStart
            layoutVisibleArea(left - this.left, right - parent.right)
        } else {
            layoutVisibleArea(
                parent.left - this.left,
                (right - parent.right + parent.paddingStart)
            )
        }
    }

    /**
     * While preventParentRelayout is set, only this view is flagged for layout, and the request
     * does not climb to the parent.
     */
    override fun requestLayout() {
        if (preventParentRelayout) {
            forceLayout()
        } else super.requestLayout()
    }

    fun clearValues() {
        tag = null
        schedule = null
    }
}
