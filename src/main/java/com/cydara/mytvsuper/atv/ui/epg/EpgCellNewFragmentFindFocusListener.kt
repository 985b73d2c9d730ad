/*
 * Chooses where D-pad focus goes when it leaves the program grid. At the first or last program of
 * a channel, it shifts the top day list by one and clicks that day. It also switches loading on
 * and saves the channel in leftPreDayNetWork or rightNextDayNetWork so focus can return to it
 * after the reload.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.View

import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideGridView
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideItemView

class EpgCellNewFragmentFindFocusListener(
    private val gridView: ProgramGuideGridView<*>,
    private val fragment: EpgCellNewFragment
) : FindFocusListener {

    override fun onLeftFocus(): View? {
        return gridView.lastFocusedView?.let {

            val item = it as? ProgramGuideItemView<*>
            val schedules = fragment.mapEpgs[item?.schedule?.networkCode]
            // This applies only from a channel's first program, and only if an earlier day exists:
            // selected position 3 becomes 2, while position 0 stays.
            if (schedules != null && schedules.indexOf(item?.schedule) == 0 && fragment.binding.topRecyclerView.getSelectedPosition() > 0) {
                fragment.viewModel.setLoading(true)
                fragment.binding.topRecyclerView.apply {
                    fragment.leftPreDayNetWork = item?.schedule?.networkCode
                    setSelectedPosition(getSelectedPosition() - 1)
                    findViewHolderForAdapterPosition(getSelectedPosition())?.itemView?.performClick()
                }
            }

            // A null from let falls through to the elvis, so this path returns programGuideGrid,
            // just as a missing last focused view does.
            return@let null
        } ?: fragment.binding.programGuideGrid
    }

    override fun onRightFocus(): View? {
        return gridView.lastFocusedView?.let {
            val item = it as? ProgramGuideItemView<*>
            val schedules = fragment.mapEpgs[item?.schedule?.networkCode]
            if (schedules != null && schedules.indexOf(item?.schedule) == schedules.size - 1) {
                // On the last day, focus stays on this program; for example, with 7 days, position
                // 6 passes 6 >= 6, and a null adapter gives -1, which every position passes.
                if (fragment.binding.topRecyclerView.getSelectedPosition() >= (fragment.binding.topRecyclerView.adapter?.itemCount ?: 0) - 1) {
                    return@let it
                } else {
                    fragment.viewModel.setLoading(true)
                    fragment.binding.topRecyclerView.apply {
                        fragment.rightNextDayNetWork = item?.schedule?.networkCode
                        setSelectedPosition(getSelectedPosition() + 1)
                        findViewHolderForAdapterPosition(getSelectedPosition())?.itemView?.performClick()
                    }
                }
            }
            return@let null
        } ?: fragment.binding.programGuideGrid
    }

    override fun onUpFocus(): View? {
        return fragment.binding.topRecyclerView
    }

    override fun onDownFocus(): View? {
        return null
    }

}
