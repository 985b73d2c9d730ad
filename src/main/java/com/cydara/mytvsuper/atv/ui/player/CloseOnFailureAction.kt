/*
 * Ends the given player activity when invoked, usable wherever a no-argument callback is expected.
 */
package com.cydara.mytvsuper.atv.ui.player

/**
 * Closes the player.
 */
internal class CloseOnFailureAction internal constructor(
    private val activity: VODPlayerActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
