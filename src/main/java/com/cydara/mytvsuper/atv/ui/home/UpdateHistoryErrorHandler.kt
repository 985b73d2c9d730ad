/*
 * Logs a failed history update at debug level and otherwise ignores it.
 */
package com.cydara.mytvsuper.atv.ui.home

import timber.log.Timber

object UpdateHistoryErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d("updateHistory failed : $e")
    }
}
