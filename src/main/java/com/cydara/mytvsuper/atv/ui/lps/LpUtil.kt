/*
 * Runs a countdown that can be paused and resumed and fires its callback once at the end, plus a
 * shared check of stored activity result codes. onTick keeps timeLong at the remaining
 * milliseconds, so stopTimer() followed by startTimer() restarts from the last tick, not from the
 * full length. After it finishes, timeLong holds -1000 and later starts do nothing.
 */
package com.cydara.mytvsuper.atv.ui.lps

import android.os.CountDownTimer
import timber.log.Timber

class LpUtil(private var timeLong: Long, private val funcation : () -> Unit) {

    private var timer: CountDownTimer? = null

    fun startTimer() {
        // Cancelling first means repeated calls never leave two timers running.
        timer?.cancel()
        timer = null
        // -1000 marks a countdown that has already finished
        if (timeLong == -1000L)
            return

        timer = object : CountDownTimer(timeLong, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLong = millisUntilFinished
                Timber.d("LpUtil：timeLong："+timeLong/1000)

            }

            override fun onFinish() {
                cancel()
                // The marker is set before the callback runs, so a callback that calls
                // startTimer() returns without restarting.
                timeLong = -1000
                funcation.invoke()

            }
        }.start()

        Timber.d("LpUtil: startTimer....timer: $timer")
    }

    fun stopTimer(){
        Timber.d("LpUtil: stopTimer....timer: $timer")
        timer?.cancel()
        timer = null
    }


    companion object {
        var LP_VODSTART_LAST_CODE = 0
        var LP_CHECKIN_LAST_CODE = 0

        private const val LP_ERRCODE_200002 = 200002
        private const val LP_ERRCODE_200004 = 200004
        private const val LP_ERRCODE_200005 = 200005
        private const val LP_ERRCODE_200006 = 200006
        private const val LP_ERRCODE_200007 = 200007
        private const val LP_ERRCODE_200014 = 200014
        private const val LP_ERRCODE_200015 = 200015

        /**
         * True only for the seven codes listed, so the stored codes' default of 0 gives false.
         */
        fun lpActivityIsErr(lastCode: Int): Boolean {
            return lastCode == LP_ERRCODE_200002 ||
                    lastCode == LP_ERRCODE_200004 ||
                    lastCode == LP_ERRCODE_200005 ||
                    lastCode == LP_ERRCODE_200006 ||
                    lastCode == LP_ERRCODE_200007 ||
                    lastCode == LP_ERRCODE_200014 ||
                    lastCode == LP_ERRCODE_200015
        }
    }
}
