/*
 * Runs after the program rows are laid out and moves focus according to why the grid was reloaded.
 * A pending leftPreDayNetWork or rightNextDayNetWork, set by EpgCellNewFragmentFindFocusListener
 * on a day change, is served first and then cleared, so the next layout falls to the default case.
 * Each focus call is given a callback that turns loading off.
 */
package com.cydara.mytvsuper.atv.ui.epg

import androidx.recyclerview.widget.RecyclerView

import com.cydara.mytvsuper.atv.ui.epg.view.row.ProgramGuideRowAdapter

/**
 * Restores focus in the horizontal program guide once its rows are laid out.
 */
internal class EpgCellNewFragmentHorizontalLayoutReady(
    private val fragment: EpgCellNewFragment
) :
    (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        with(fragment.programGuideManager) {
            when {
                // The left case is tested before the right one, so if both names are set, only
                // leftPreDayNetWork is handled in this pass.
                !fragment.leftPreDayNetWork.isNullOrEmpty() -> {
                    jumpTo(
                        fragment.periodAdapter.getItems().last().date
                    )
                    val old = getChannelIndex(fragment.leftPreDayNetWork!!)
                    (recyclerView.findViewHolderForAdapterPosition(old!!) as? ProgramGuideRowAdapter.ProgramRowViewHolder)?.let {
                        // Targets the channel's last program through its lastIndex in mapEpgs, or
                        // 0 when that channel has no list.
                        it.focusToEpgItem(
                            position = fragment.mapEpgs[fragment.leftPreDayNetWork!!]?.lastIndex ?: 0,
                            EpgCellNewFragmentPreviousDayStopLoading(fragment)
                        )
                    }
                    fragment.leftPreDayNetWork = null
                }

                !fragment.rightNextDayNetWork.isNullOrEmpty() -> {
                    val new = getChannelIndex(fragment.rightNextDayNetWork!!)
                    (recyclerView.findViewHolderForAdapterPosition(new!!) as? ProgramGuideRowAdapter.ProgramRowViewHolder)?.let {
                        it.focusToEpgItem(
                            position = 0,
                            EpgCellNewFragmentNextDayStopLoading(fragment)
                        )
                    }
                    fragment.rightNextDayNetWork = null
                }

                else -> if (currentChannelPosition == null || currentProgramPosition == null) {
                    // There is no remembered position, so nothing is focused and loading is ended
                    // here.
                    fragment.viewModel.setLoading(false)
                } else {
                    val s =
                        recyclerView.findViewHolderForAdapterPosition(currentChannelPosition!!)
                    (s as? ProgramGuideRowAdapter.ProgramRowViewHolder)?.run {
                        focusToEpgItem(
                            position = currentProgramPosition!!,
                            EpgCellNewFragmentReleaseDummyFocus(fragment)
                        )
                    }

                }
            }
        }
    }

}
