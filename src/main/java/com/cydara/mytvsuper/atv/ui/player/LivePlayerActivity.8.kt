package com.cydara.mytvsuper.atv.ui.player

import android.os.CountDownTimer
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : BaseFragmentActivity<ActivityLivePlayerBinding>(),
    SubMenuPresenter.ItemCallback<Any>, LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    EpgCellNewFragment.EpgCallBack {
    companion object {
        const val RESULT_NO_UPDATE_WATCH_PROGRESS = 1002
    }

    private var tvbVideoFragment: TVBVideoFragment? = null

    private var kickOutPopUp: PopUpFragment? = null
    private var kickOutCountDownTimer: CountDownTimer? = null
    private var vodLiveKickOutTimer: Disposable? = null
    private var liveKickOutTimer: Timer? = null
    private var countDownSec: Int = 0
    private var isDisplayPopUp24hr = false
    private val disposables = CompositeDisposable()

    private var currentChannel: ChannelObject? = null
    private var vodLive: BasicFlipitem? = null
    private var customer: Customer? = null
    private var channelCheckout: ChannelCheckoutResponse? = null


    private fun setConcurrentControlSetup(
        activity: LivePlayerActivity,
        nameTc: String,
        nameEn: String,
        channelNo: String? = null
    ) {
        // Without a customer, no watched status or listener is registered.
        val customer = activity.customer ?: return
        Timber.d("[ConcurrentControl] live concurrent count: ${customer.concurrentCountForStb}")
        val status = VideoWatchedStatus(
            customer.id,
            Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            "android_tv",
            customer.concurrentCountForStb ?: 0,
            "pending",
            null,
            if (channelNo == null) "vodlive" else "live",
            nameTc,
            nameEn,
            channelNo
        )
        PlayerConcurrentHelper.setVideoWatchedStatus(status)
        PlayerConcurrentHelper.setConcurrentListener(
            object : PlayerConcurrentHelper.ConcurrentListener {
                override fun onConcurrentLimitReached() {
                    // Reaching the limit only pauses playback and does not close the player.
                    activity.tvbVideoFragment?.pause()
                }
            }
        )
    }

    private fun setConcurrentControl() {
        PlayerConcurrentHelper.pauseSnapshotListener()
        // The snapshot listener is paused before this check, so a free channel also stops any
        // previous concurrency tracking.
        if (channelCheckout?.videoStage == "free") return
        //return if free channel is watching

        val bundle = intent.extras
        // A vodLive extra takes precedence over currentChannel and ends the setup.
        bundle?.getParcelable<BasicFlipitem>("vodLive")?.let {
            // Names stay empty unless the item is a VOD live.
            val nameTc: String = if (it.isVodLive) it.nameTc else ""
            val nameEn: String = if (it.isVodLive) it.nameEn else ""
            setConcurrentControlSetup(this, nameTc, nameEn)
            return
        }

        val currentChannel = currentChannel
        if (currentChannel != null) {
            val nameTc: String = currentChannel.nameTc
            val nameEn: String = currentChannel.nameEn
            setConcurrentControlSetup(
                this,
                nameTc,
                nameEn,
                currentChannel.channelNo.toString()
            )
        }
    }

    // Live: schedules the automatic return at the remotely configured hour
    private fun kickOutTimerForLive() {
        // Cancels any earlier schedule so rescheduling never leaves two timers.
        liveKickOutTimer?.cancel()
        val disableKickOutChannel = RemoteConfigHelper.getRemoteConfigValue(
            RemoteConfigKey.KEY_AUTO_BACK_LIVE
        )
        if (disableKickOutChannel.isEmpty()) {
            return
        }
        // Malformed JSON or a missing key lands in the catch, and no timer is scheduled.
        try {
            val json = JsonParser().parse(disableKickOutChannel).asJsonObject
            val backHour = json.get("backHour").asInt
            val randomMinute = json.get("randomMin").asInt
            countDownSec = json.get("countDownSec").asInt
            val channelsDisabled = json.get("channelsDisabled").asJsonArray

            Timber.d("[kickoutTime] backHour: $backHour randomMin: $randomMinute")
            // Channels are compared as strings. A null currentChannel compares as "null".
            if (channelsDisabled.any {
                it.asString == "${currentChannel?.channelNo}"
            }) {
                Timber.d("channelsDisabled ${currentChannel?.channelNo}")
                return
            }
            // The minute is drawn from 0 to randomMin inclusive. Calendar is lenient, so a value
            // above 59 rolls into the following hour.
            val rand = (0..randomMinute).random()
            val c = Calendar.getInstance()
            // If the configured hour has already been reached today, the trigger moves to
            // tomorrow. For example, with backHour 4 at 23:10 it fires tomorrow at 04:rand, and at
            // 02:00 it fires today at 04:rand. Seconds and milliseconds keep the current time's
            // values.
            if (c.get(Calendar.HOUR_OF_DAY) >= backHour) {
                c.set(
                    Calendar.DAY_OF_YEAR,
                    c.get(Calendar.DAY_OF_YEAR) + 1
                )
            }

            c.set(Calendar.HOUR_OF_DAY, backHour)
            c.set(Calendar.MINUTE, rand)
            liveKickOutTimer = Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's background thread, so the popup is
                            // posted through lifecycleScope onto the main thread.
                            lifecycleScope.launch {
                                displayPopUpIn4hr()
                            }
                        }
                    },
                    c.time
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayPopUpIn4hr() {
        kickOutPopUp?.dismiss()
        // Confirming schedules the next day's kick-out and stops this countdown, so the activity
        // stays open.
        kickOutPopUp = showOneBtnDialog(
            message = String.format(
                getString(R.string.back_to_homepage_alert),
                countDownSec
            ),
            buttonText = getString(R.string.button_confirm),
            listener = {
                kickOutTimerForLive()
                kickOutCountDownTimer?.cancel()
            }
        )
        // Runs the pending dialog transaction now so the popup's view exists before the countdown
        // writes to its message.
        if (!isFinishing) {
            supportFragmentManager.executePendingTransactions()
        }
        // The extra second makes the first tick read countDownSec. With countDownSec 10 the timer
        // runs 11000 ms, and the first tick shows 10999 / 1000 = 10.
        kickOutCountDownTimer = object : CountDownTimer(
            (1000L * (countDownSec + 1)),
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                kickOutPopUp?.apply {
                    binding.tvMessage.text = String.format(
                        getString(R.string.back_to_homepage_alert),
                        millisUntilFinished / 1000
                    )
                }
            }

            override fun onFinish() {
                finish()
            }
        }
        kickOutCountDownTimer?.start()
    }

    override fun finish() {
        // Every exit, including the kick-out paths, reports this code so the caller skips the
        // watch-progress update.
        setResult(RESULT_NO_UPDATE_WATCH_PROGRESS)
        super.finish()
    }

    // VOD live: alert after the configured minutes, then leave after the back-minutes
    private fun kickOutTimerForVODLive() {
        // Disposes the previous outer timer before a new schedule.
        vodLiveKickOutTimer?.dispose()
        val vodLiveKickOut = RemoteConfigHelper.getRemoteConfigValue(
            RemoteConfigKey.KEY_AUTO_BACK_VODLIVE
        )
        if (vodLiveKickOut.isEmpty()) return
        try {
            val json = JsonParser().parse(vodLiveKickOut).asJsonObject
            val alertMinutes = json.get("alertMins").asLong
            val backToHomeMinutes = json.get("backMins").asLong

            vodLiveKickOutTimer = Observable.timer(
                alertMinutes,
                TimeUnit.MINUTES
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A true or null result, including no fragment, defers the alert through
                    // isDisplayPopUp24hr. The second timer is scheduled either way.
                    if (tvbVideoFragment?.isInStreamAdPlaying != false) {
                        isDisplayPopUp24hr = true
                    } else {
                        displayPopUpIn24hr()
                    }
                    // The delay counts from the alert, so the leave popup fires backMins after the
                    // start. For example, alertMins 1440 and backMins 1800 give the alert at 24h
                    // and the leave popup at 30h.
                    val vodLiveKickOutTimer2 = Observable.timer(
                        backToHomeMinutes - alertMinutes,
                        TimeUnit.MINUTES
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                        displayPopUpIn30hr()
                    }
                    disposables.add(vodLiveKickOutTimer2)
                }.apply {
                    disposables.add(this)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayPopUpIn24hr() {
        tvbVideoFragment?.pause()
        kickOutPopUp?.dismiss()
        kickOutPopUp = showTwoBtnDialog(
            message = getString(R.string.popup_vodlive_time24),
            buttonTextLeft = getString(R.string.keep_watching),
            buttonTextRight = getString(R.string.back_to_previous),
            listener = {
                tvbVideoFragment?.resume()
            },
            listener2 = {
                finish()
            }
        )
    }

    private fun displayPopUpIn30hr() {
        tvbVideoFragment?.pause()
        kickOutPopUp?.dismiss()
        kickOutPopUp = showOneBtnDialog(
            message = String.format(
                getString(R.string.popup_vodlive_time30),
                10
            ),
            buttonText = getString(R.string.leave),
            listener = {
                kickOutCountDownTimer?.cancel()
                finish()
            }
        )
        if (!isFinishing) {
            supportFragmentManager.executePendingTransactions()
        }
        // 11 seconds matches the 10 shown in the initial message, since the first tick shows 10.
        kickOutCountDownTimer = object : CountDownTimer(11_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                kickOutPopUp?.apply {
                    binding.tvMessage.text = String.format(
                        getString(R.string.popup_vodlive_time30),
                        millisUntilFinished / 1000
                    )
                }
            }

            override fun onFinish() {
                finish()
            }
        }
        kickOutCountDownTimer?.start()
    }

    /**
     * EPG selections take the same path as sub-menu clicks.
     */
    override fun onEpgItemClick(channelObject: ChannelObject) {
        onClickItem(channelObject)
    }
}
