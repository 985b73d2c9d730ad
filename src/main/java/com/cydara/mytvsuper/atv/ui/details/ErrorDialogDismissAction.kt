package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.ui.home.MainActivity

/**
 * The checkout error's confirm button: "P_00000012" logs out and goes back to MainActivity,
 * "P_20000013" closes the page; other codes only close the dialog.
 */
class ErrorDialogDismissAction(
    private val error: Error?,
    private val activity: SpecialVideoDetailsActivity
) : () -> Unit {
    override fun invoke() {
        if (error?.code == "P_00000012") {
            activity.viewModel.logout()
            activity.finish()
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else if (error?.code == "P_20000013") {
            activity.finish()
        }
    }
}
