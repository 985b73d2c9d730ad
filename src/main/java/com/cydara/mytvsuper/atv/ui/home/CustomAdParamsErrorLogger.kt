/*
 * Debug-logs an Error's message; a null Error or message prints as empty text.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Error
import timber.log.Timber

object CustomAdParamsErrorLogger : Function1<Error?, Unit> {
    override fun invoke(e: Error?) {
        Timber.d("get custom ad params error: ${e?.message ?: ""}")
    }
}
