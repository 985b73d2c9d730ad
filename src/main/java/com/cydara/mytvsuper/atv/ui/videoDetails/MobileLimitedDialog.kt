/*
 * Shows a QR code built from a link, with an optional title, in an untitled dialog on a
 * transparent window. Callers configure it through setters that each return the dialog, so calls
 * can be chained before show(). cancel() closes the dialog and then tells the registered listener,
 * while superCancel() closes it without telling the listener.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.databinding.DialogMobileLimitedQrcodeBinding
import com.cydara.mytvsuper.atv.helper.QRCodeManager

class MobileLimitedDialog(context: Context) : Dialog(context) {

    interface DialogBackListener {
        fun onCancel()
    }

    private var callback: DialogBackListener? = null

    private var mobileLimitedQrcodeBinding: DialogMobileLimitedQrcodeBinding

    init {
        // The no-title feature must be requested before setContentView on the next lines, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mobileLimitedQrcodeBinding = DialogMobileLimitedQrcodeBinding.inflate(LayoutInflater.from(context))
        setContentView(mobileLimitedQrcodeBinding.root)

    }

    fun setQrCodeImage(qrcodeLink: String): MobileLimitedDialog {
        // Glide loads whatever QRCodeManager.createQRCode builds for the link at 300 by 300 into
        // the image view.
        Glide
            .with(context)
            .load(QRCodeManager.createQRCode(qrcodeLink, 300, 300))
            .into(mobileLimitedQrcodeBinding.imageQrCode)
        return this
    }

    fun setDialogTitle(titleStr: String?): MobileLimitedDialog {
        // A null title hides the title view. A later non-null title sets the text but does not
        // make the view visible again.
        if (titleStr != null) {
            mobileLimitedQrcodeBinding.title.text = titleStr
        } else {
            mobileLimitedQrcodeBinding.title.visibility = View.GONE
        }
        return this
    }

    fun setCallback(callback: DialogBackListener?): MobileLimitedDialog {
        this.callback = callback
        return this
    }

    override fun show() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.show()

        // Focus is requested only after super.show(), once the dialog's views are attached, so key
        // input starts inside the dialog.
        mobileLimitedQrcodeBinding.root.requestFocus()
    }

    override fun cancel() {
        super.cancel()
        // The listener runs after the dialog is cancelled. Use superCancel() to close without
        // firing it.
        callback?.onCancel()
    }

    fun superCancel() {
        super.cancel()
    }
}
