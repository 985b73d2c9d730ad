package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.ui.home.MainActivity

internal suspend fun VideoDetailsActivity.showCheckoutErrorDialog(error: Error) {
    // msg stays null when the error carries no code.
    val msg = error.code?.let {
        Utils.getCheckoutErrorMessage(
            activity = this@showCheckoutErrorDialog,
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
