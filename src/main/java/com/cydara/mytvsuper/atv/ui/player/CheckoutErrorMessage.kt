/*
 * Looks up a checkout error's display text in the activity's language through errorCodeDao; a null
 * code returns null with no lookup.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.helper.Utils

suspend fun LivePlayerActivity.checkoutErrorMessage(error: Error): String? {

    val code = error.code ?: return null

    return Utils.getCheckoutErrorMessage(
        context = this,
        errorCode = code,
        language = language,
        errorCodeDao = errorCodeDao,
    )
}
