/*
 * Ends the given player activity when invoked; run makes the activity the receiver of finish.
 */
package com.cydara.mytvsuper.atv.ui.player

/**
 * Closes the player.
 */
internal class CloseOnUpsellDismissAction internal constructor(
    private val activity: VODPlayerActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.run {
        finish()
    }
}
