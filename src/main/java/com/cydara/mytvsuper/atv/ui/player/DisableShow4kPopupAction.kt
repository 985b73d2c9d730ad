package com.cydara.mytvsuper.atv.ui.player

import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import kotlinx.coroutines.launch

/**
 * Turns off the 4K popup, stores that choice, then sets up concurrent
 * control and starts the player with the checkout of the given episode data.
 */
internal class DisableShow4kPopupAction internal constructor(
    private val activity: VODPlayerActivity,
    private val data: VODPlayerViewModel.CheckoutEpisodeData
) : () -> Unit {
    override fun invoke(): Unit = activity.run {
        // The flag is cleared in memory first, so this session skips the popup before the save
        // completes.
        show4kPopUp = false
        // The save is not awaited, so the player starts at once.
        lifecycleScope.launch {
            DataStoreManager(activity).saveToDataStore(DataStoreManager.SHOW4KPOPUP, false)
        }
        setConcurrentControl()
        initializePlayer(data.checkout)
    }
}
