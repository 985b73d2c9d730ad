/*
 * Shows a title-less check-in dialog with a transparent background and a single button that closes
 * it. Each show() focuses the button and starts an Rx interval that rewrites the button label
 * every second and cancels the dialog when the interval completes. cancel() disposes that
 * subscription, so a button press and the end of the timer share the same teardown.
 */
package com.cydara.mytvsuper.atv.ui.lps

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.DialogLpCheckinBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LpCheckinDialog(context: Context) : Dialog(context) {

    private val lpCheckinBinding: DialogLpCheckinBinding

    private var disposable: Disposable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        lpCheckinBinding = DialogLpCheckinBinding.inflate(LayoutInflater.from(context))
        setContentView(lpCheckinBinding.root)
        lpCheckinBinding.lpCheckinBtn.setOnClickListener {
            cancel()
        }
    }

    // Counts down on the button once per second and closes the dialog when done
    private fun startTimer() {
        // interval(0, ...) fires at once and take(5) stops it after ticks 0 to 4, so the label
        // gets 3 minus the tick (tick 0 gives 3, tick 1 gives 2) and completion arrives about four
        // seconds after show().
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(2 + 3L)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                String.format(
                    context.resources.getString(R.string.lp_daily_chki_button),
                    3L - it
                )
            }
            .subscribe(
                {
                    // Skips the update or the cancel if the dialog was already closed some other
                    // way while the timer kept running.
                    if (isShowing)
                        lpCheckinBinding.lpCheckinBtn.text = it
                },
                {
                    // Errors are only printed and the dialog stays open.
                    println(it)
                },
                {
                    if (isShowing)
                        cancel()
                }
            )
    }

    override fun show() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.show()
        lpCheckinBinding.lpCheckinBtn.requestFocus()
        startTimer()
    }

    private fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }

    override fun cancel() {
        super.cancel()
        stopTimer()
    }

    companion object {
        fun newInstance(context: Context): LpCheckinDialog =
            LpCheckinDialog(context)
    }
}
