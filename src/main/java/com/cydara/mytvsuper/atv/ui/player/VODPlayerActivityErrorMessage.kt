package com.cydara.mytvsuper.atv.ui.player

import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.helper.Utils

// Looks up the checkout error message for the error code, or null when there is no code
suspend fun VODPlayerActivity.errorMessage(
    error: Error
) = error.code?.let {
    // Runs only for a non-null code, and looks the message up in the activity's language.
    Utils.getCheckoutErrorMessage(this, it, this.language, errorCodeDao)
}
