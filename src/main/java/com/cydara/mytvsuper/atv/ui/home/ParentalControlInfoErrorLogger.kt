/*
 * Logs a parental control info failure at debug level with the error's string form, which is
 * "null" when there is no error.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Error
import timber.log.Timber

internal object ParentalControlInfoErrorLogger : (Error?) -> Unit {
    override fun invoke(it: Error?) {
        Timber.d("get ParentalControl Info failed : $it")
    }
}
