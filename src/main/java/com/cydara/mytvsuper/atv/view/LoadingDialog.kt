/*
 * Shows and hides one loading dialog that cannot be cancelled, kept in a single shared reference.
 * showLoading first closes any dialog still showing, then builds a new one from the given context,
 * so only the newest dialog is tracked. dismissLoading closes that dialog only if its owning
 * activity is still alive, and always clears the reference.
 */
package com.cydara.mytvsuper.atv.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.cydara.mytvsuper.atv.R
import timber.log.Timber

/**
 * A Singleton dialog for Loading Action
 */
object LoadingDialog {

    /**
     * Holds the current dialog, or null after dismissLoading has run.
     */
    private var dialog: Dialog? = null

    fun showLoading(context: Context?) {
        // A null context leaves any existing dialog untouched.
        context?.let { context1 ->
            dialog?.let { dia ->
                if(dia.isShowing){
                    dismissLoading()
                }
            }

            Timber.d("context ==> ${context1.javaClass.name}")
            dialog = Dialog(context1).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            dialog?.setContentView(R.layout.dialog_loading)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Do not dismiss the dialog
            dialog?.setCancelable(false)

            dialog?.show()
        }
    }

    fun dismissLoading() {
        try {
            if(dialog?.isShowing == true) {
                var isAlive = true
                (dialog?.context as? Activity)?.let {
                    // If the activity is finishing or destroyed, the dismiss call is skipped and
                    // only the reference is cleared.
                    if (it.isFinishing || it.isDestroyed){
                        isAlive = false
                    }
                }
                if(isAlive) dialog?.dismiss()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        dialog = null
    }
}
