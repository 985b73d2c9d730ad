/*
 * Discards any Throwable given to it; nothing is logged or rethrown.
 */
package com.cydara.mytvsuper.atv.ui.home

object ChannelListErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
