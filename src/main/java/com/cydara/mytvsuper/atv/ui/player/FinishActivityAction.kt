/*
 * Callback that simply finishes the player activity when invoked.
 */
package com.cydara.mytvsuper.atv.ui.player

class FinishActivityAction(
    private val activity: LivePlayerActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
