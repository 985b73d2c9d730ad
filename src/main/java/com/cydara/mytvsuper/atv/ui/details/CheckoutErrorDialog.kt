/*
 * Extension functions that show a one-button checkout error dialog on the two details activities
 * and pick the button's action from the error code. The message comes from
 * Utils.getCheckoutErrorMessage, using the activity's language and errorCodeDao, and is null when
 * the error has no code.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.ui.home.MainActivity

internal suspend fun VideoDetailsActivity.showCheckoutErrorDialog(error: Error) {
    val msg = error.code?.let {
        Utils.getCheckoutErrorMessage(
            context = this@showCheckoutErrorDialog,
            errorCode = it,
            language = language,
            errorCodeDao = errorCodeDao
        )
    }
    val btnOkText = getString(R.string.button_confirm)
    showOneBtnDialog(
        msg = msg,
        btn1Text = btnOkText,
        btn1Action = {
            if (error.code == "P_00000012") {
                // One code logs the user out, closes this screen and starts MainActivity, while
                // the other only closes this screen. Any other code, or a null code, gives the
                // button no action here.
                viewModel.logout()
                finish()
                val intent = Intent(this@showCheckoutErrorDialog, MainActivity::class.java)
                startActivity(intent)
            } else if (error.code == "P_20000013") {
                finish()
            }
        }
    )
}


suspend fun SpecialVideoDetailsActivity.showCheckoutErrorDialog(pair: Pair<Error?, List<String>>) {
    val error = pair.first
    val subscriptionTags = pair.second
    // These two codes show a cancelable subscribe prompt whose action is SubscribeDialogAction
    // with the tags. Any other error, null included, shows the mapped message with
    // ErrorDialogDismissAction and cannot be cancelled.
    if (error?.code == "S_00001014" || error?.code == "B_33556601") {
        showOneBtnDialog(
            getString(R.string.purchase_subscribe),
            btn1Action = SubscribeDialogAction(this, subscriptionTags),
            isCancelable = true
        )
    } else {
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
