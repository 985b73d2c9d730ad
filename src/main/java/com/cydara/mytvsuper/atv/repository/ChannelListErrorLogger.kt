/*
 * Logs a failed channel-list fetch's message at debug level and returns nothing.
 */
package com.cydara.mytvsuper.atv.repository

import timber.log.Timber

internal object ChannelListErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d("getChannelList fail： ${it.message}")
    }
}
