/*
 * Shows a QR code in a dialog with a ten-minute countdown, polling the listener for a keyword
 * every five seconds while it runs. Callers set the image, title and listener through the chained
 * setters, then show() hides the retry button and starts the timer. When the countdown completes,
 * the image switches to an expired picture and the retry button takes focus; clicking it reaches
 * onExpiredOKPressed. cancel() reports onCancel, superCancel() closes without reporting, and both
 * dispose the timer.
 */
package com.cydara.mytvsuper.atv.ui.search

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.DialogSearchQrCodeBinding
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchQrCodeDialog(context: Context) : Dialog(context) {
    private lateinit var searchQrCodeBinding : DialogSearchQrCodeBinding
    /**
     * Receives every dialog event; while null, ticks, expiry and button presses are silently
     * dropped.
     */
    private var callback: DialogBackListener? = null
    /**
     * Holds the running countdown so any later start or close can dispose it.
     */
    private var disposable: Disposable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        searchQrCodeBinding = DialogSearchQrCodeBinding.inflate(LayoutInflater.from(context))
        setContentView(searchQrCodeBinding.root)

        searchQrCodeBinding.retryButton.setOnClickListener {
            callback?.onExpiredOKPressed()
        }
    }

    fun setQrCodeImage(qrcodeLink: String): SearchQrCodeDialog {
        // The link is encoded as a 300 by 300 image before Glide loads it.
        val qrCode = QRCodeManager.createQRCode(qrcodeLink, 300, 300)
        Glide.with(context).load(qrCode).into(searchQrCodeBinding.imageQrCode)
        return this
    }

    fun setDialogTitle(titleStr: String?): SearchQrCodeDialog {
        if (titleStr != null) {
            searchQrCodeBinding.title.text = titleStr
        } else {
            // A null title hides the view rather than leaving its old text.
            searchQrCodeBinding.title.visibility = View.GONE
        }
        return this
    }

    fun setCallback(callback: DialogBackListener?): SearchQrCodeDialog {
        this.callback = callback
        return this
    }

    private fun startTimer() {
        // Disposing first means calling show() twice never leaves two countdowns running.
        stopTimer()
        disposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(600L).observeOn(AndroidSchedulers.mainThread())
                .map { second ->
                    // request the keyword every 5 seconds
                    if (second != 0L && second % 5 == 0L) {
                        // Because observeOn comes before map, this poll runs on the main thread;
                        // with a zero initial delay it fires at ticks 5, 10, and so on up to 595.
                        callback?.getKeyWord(this)
                    }
                    // Ticks run from 0 to 599, so the time left goes from 600 down to 1; at tick 5
                    // it is 595, shown as 9 minutes and 55 seconds.
                    val seconds = 600L - second
                    val sec = seconds.toInt() % 60
                    String.format(
                        context.resources.getString(R.string.search_remain_time),
                        (seconds / 60.0f).toInt(), sec
                    )
                }.subscribe(
                    { strRemain ->
                        if(isShowing){
                            // Ticks that arrive while the dialog is hidden are computed but not
                            // displayed.
                            searchQrCodeBinding.timerText.text = strRemain
                        }

                    },
                    {
                        println(it)
                    },
                    {
                        // Completion comes after the 600th tick, roughly ten minutes after show().
                        if(isShowing){
                            Glide.with(context).load(R.drawable.qrcode_expired).into(searchQrCodeBinding.imageQrCode)
                            searchQrCodeBinding.timerText.text = context.resources.getString(R.string.qr_code_alert)
                            searchQrCodeBinding.retryButton.visibility = View.VISIBLE
                            searchQrCodeBinding.retryButton.requestFocus()
                        }
                        stopTimer()
                        callback?.timerFinish()
                    }
                )
    }

    private fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }


    /**
     * Keeps the soft keyboard hidden and makes the window background transparent before showing.
     */
    override fun show() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.show()
        searchQrCodeBinding.root.requestFocus()
        searchQrCodeBinding.retryButton.visibility = View.GONE
        startTimer()
    }

    fun superCancel() {
        super.cancel()
        stopTimer()
    }

    override fun cancel() {
        super.cancel()
        callback?.onCancel()
        stopTimer()

    }

    interface DialogBackListener {
        fun getKeyWord(dialog: SearchQrCodeDialog)
        fun onCancel()
        fun timerFinish()
        fun onExpiredOKPressed()
    }
}
