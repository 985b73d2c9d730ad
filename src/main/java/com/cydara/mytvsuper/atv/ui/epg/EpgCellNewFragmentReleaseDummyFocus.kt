package com.cydara.mytvsuper.atv.ui.epg

/**
 * Called once focus has moved to the current program; the dummy view no longer needs to hold focus.
 */
internal class EpgCellNewFragmentReleaseDummyFocus(
    private val fragment: EpgCellNewFragment
) : () -> Unit {
    override fun invoke() {
        // Stops the dummy view from taking focus again once the current program holds it.
        fragment.binding.dummy.isFocusable = false
        fragment.binding.dummy.isFocusableInTouchMode = false
        fragment.viewModel.setLoading(false)
    }
}
