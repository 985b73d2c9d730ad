package com.cydara.mytvsuper.atv.ui.epg

/**
 * Called once focus has moved to the first program of the next day's channel row.
 */
internal class EpgCellNewFragmentNextDayStopLoading(
    private val fragment: EpgCellNewFragment
) : () -> Unit {
    /**
     * Clears the loading flag onRightFocus set before switching days.
     */
    override fun invoke() {
        fragment.viewModel.setLoading(false)
    }
}
