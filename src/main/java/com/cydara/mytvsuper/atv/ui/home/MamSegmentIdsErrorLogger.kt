/*
 * Logs a MAM segment ids failure at debug level, with an empty message when the error or its
 * message is null.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Error
import timber.log.Timber

internal object MamSegmentIdsErrorLogger : (Error?) -> Unit {
    override fun invoke(it: Error?) {
        Timber.d("[mam] get MAM segment ids error: ${it?.message ?: ""}")
    }
}
