package com.cydara.mytvsuper.atv.ui.details

import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils

suspend fun SpecialVideoDetailsActivity.showCheckoutErrorDialog(pair: Pair<Error?, List<String>>) {
    val error = pair.first
    val subscriptionTags = pair.second
    // These two error codes open a cancelable subscribe prompt carrying the subscription tags
    // instead of an error message.
    if (error?.code == "S_00001014" || error?.code == "B_33556601") {
        showOneBtnDialog(
            getString(R.string.purchase_subscribe),
            callback = SubscribeDialogAction(this, subscriptionTags),
            isCancelable = true
        )
    } else {
        // Any other error stays on screen until confirmed; a null error or code gives a null
        // message.
        showOneBtnDialog(
            error?.code?.let {
                Utils.getCheckoutErrorMessage(
                    this,
                    it,
                    language,
                    errorCodeDao
                )
            },
            getString(R.string.button_confirm),
            ErrorDialogDismissAction(error, this),
            isCancelable = false)
    }
}
