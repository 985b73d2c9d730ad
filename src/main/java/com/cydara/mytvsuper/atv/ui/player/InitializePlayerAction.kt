package com.cydara.mytvsuper.atv.ui.player

/**
 * Sets up concurrent control and starts the player with the checkout of
 * the given episode data.
 */
internal class InitializePlayerAction internal constructor(
    private val activity: VODPlayerActivity,
    private val data: VODPlayerViewModel.CheckoutEpisodeData
) : () -> Unit {
    override fun invoke(): Unit = activity.run {
        // Concurrent control is set up before the player starts, in the same order as
        // DisableShow4kPopupAction.
        setConcurrentControl()
        initializePlayer(data.checkout)
    }
}
