package com.cydara.mytvsuper.atv.ui.epg

/**
 * Called once focus has moved to the last program of the previous day's channel row.
 */
internal class EpgCellNewFragmentPreviousDayStopLoading(
    private val fragment: EpgCellNewFragment
) : () -> Unit {
    /**
     * Clears the loading flag onLeftFocus set before switching days.
     */
    override fun invoke() {
        fragment.viewModel.setLoading(false)
    }
}
