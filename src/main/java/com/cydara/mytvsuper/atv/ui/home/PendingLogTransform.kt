/*
 * Returns each row string unchanged when joining the pending-load log.
 */
package com.cydara.mytvsuper.atv.ui.home

object PendingLogTransform : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
