/*
 * Debug-logs any Throwable through its string form; the error is not rethrown.
 */
package com.cydara.mytvsuper.atv.ui.home

import timber.log.Timber

object ProfileStatusErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d("checkProfileStatusAndCreditCardExpiry error: $e")
    }
}
