package com.cydara.mytvsuper.atv.ui.player

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.player.RemoteConfigAdManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity :
    BaseFragmentActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener, SubMenuPresenter.ItemCallback<Any>, EpgCellNewFragment.EpgCallBack {

    private var currentChannel: ChannelObject? = null

    private var subscribed = false
    private var tvbVideoFragment: TVBVideoFragment? = null
    private var lpUtil: LpUtil? = null
    private var channelCheckout: ChannelCheckoutResponse? = null
    private var epgFragment: EpgFragment? = null
    private var isDisplayPopUp24hr: Boolean = false
    private var isDisplayPopUp4hr: Boolean = false
    private var isDisplayPopUp30hr: Boolean = false

    private var customer: Customer? = null

    private fun fetchData() {
        // The flag is local to this call, so each fetchData call sets up the wall once more.
        var isLoad = true
        lifecycleScope.launch {
            customerDao.customer.collect {
                customer = it
                // A null emission clears the customer but keeps the last subscribed value.
                if (it != null) {
                    subscribed = it.isSubscribed
                    // only set up the flash sync wall on the first emission
                    if (isLoad) {
                        isLoad = false
                        setupFlashSyncUwall()
                    }
                }
            }
        }
    }


    private fun updateChannelUI() {
        // The clip name is hidden after 5s even when the EPG is open.
        binding.tvVodLiveName.delayOnLifecycle(5000L) {
            if (isVisible) {
                isVisible = false
            }
        }

        // show the channel number and name, hidden again after 5s
        if (epgFragment == null) {
            currentChannel?.let {
                with(binding.tvChannelName) {
                    if (it.isShowNum) {
                        Timber.d("[selectedChannel] start; selectedChannel: $it")
                        // Pads only to three digits with a single leading zero: 5 becomes "05", 12
                        // becomes "012", and 123 or 1234 are shown unchanged.
                        val channelNumber =
                            if (it.channelDisplayNo.toString().length >= 3) "${it.channelDisplayNo}" else "0${it.channelDisplayNo}"
                        val clipName =
                            "${if (language == Language.CHINESE.value) it.nameTc.toString() else it.nameEn.toString()}"

                        isVisible = true
                        text = "$channelNumber $clipName"
                        delayOnLifecycle(5000L) {
                            isVisible = false
                        }

                    } else {
                        isVisible = false
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // Back closes the EPG only while it is added and visible and the player is not full
        // height. Otherwise back falls through to the leave or exit handling below.
        if (epgFragment?.takeIf { it.isAdded && it.isVisible && binding.fragmentPlayer.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT } != null) {
            showEpgFragment(false)
        } else if (subscribed && tvbVideoFragment != null) {
            this.showTwoBtnDialog(
                message = getString(R.string.leave_alert),
                rightBtnResId = getString(R.string.button_cancel),
                leftBtnResId = getString(R.string.button_confirm),
                leftBtnAction = {
                    finish()
                },
                isAutoClose = true
            )
        } else {
            super.onBackPressed()

        }
    }

    override fun onTvbPlayerChangeStatus(
        playerStatus: BaseVideoPlayerFragment.PlayerStatus,
        vararg objects: Any?
    ) {
        Timber.d("[onTvbPlayerChangeStatus] start; playerStatus: $playerStatus, objects: ${Utils.printObjectArray(objects)}}")

        when (playerStatus) {
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_START -> {
                // A null checkout also counts as not "free", so tracing is skipped only for an
                // exact "free" stage.
                if (channelCheckout?.videoStage != "free") {
                    PlayerConcurrentHelper.traceVideoPlayerState(false)
                }
                tvbVideoFragment?.setLiveListener(this)
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION -> {
                PlayerConcurrentHelper.pauseSnapshotListener()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PLAY -> {
                // Besides the first customer emission, the flash sync wall is set up again on each
                // play whenever remote config asks for the L-shape ad.
                if (RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.adType_LShape, true))
                    setupFlashSyncUwall()

                // check if contains lss live channel no
                if (viewModel.lssData.lssChannelList.contains(currentChannel?.channelNo.toString())) {
                    tvbVideoFragment?.toggleLikeSumShareIcon(true)
                } else {
                    tvbVideoFragment?.playerFragment?.clearLSSConfig()
                    tvbVideoFragment?.toggleLikeSumShareIcon(false)
                }

                tvbVideoFragment?.setIsLockAction(false)
                // The timer runs only during main playback. Pause, ad start, and ad end or error
                // all stop it.
                lpUtil?.startTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PAUSE -> {
                lpUtil?.stopTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_END -> {
                tvbVideoFragment?.setIsLockAction(true)
            }

            BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_START -> {
                if (binding.rvChannelList.isVisible) hideChannelList()
                if (binding.clChannelNum.isVisible) hideChannelNumLayout()

                lpUtil?.stopTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_END -> {
                // to display popup dialog after ad end
                when {
                    // Only the first pending flag, checked in the order 4hr, 24hr, 30hr, shows its
                    // popup and is cleared. Any other set flags wait for a later ad end or error.
                    isDisplayPopUp4hr -> {
                        isDisplayPopUp4hr = false
                        displayPopUpIn4hr()
                    }

                    isDisplayPopUp24hr -> {
                        isDisplayPopUp24hr = false
                        displayPopUpIn24hr()
                    }

                    isDisplayPopUp30hr -> {
                        isDisplayPopUp30hr = false
                        displayPopUpIn30hr()
                    }

                }

                lpUtil?.stopTimer()
            }
            BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_ERROR -> {
                // to display popup dialog after ad error
                when {
                    // Same order and one-popup rule as on ad end, so a failed ad still releases a
                    // pending popup.
                    isDisplayPopUp4hr -> {
                        isDisplayPopUp4hr = false
                        displayPopUpIn4hr()
                    }

                    isDisplayPopUp24hr -> {
                        isDisplayPopUp24hr = false
                        displayPopUpIn24hr()
                    }

                    isDisplayPopUp30hr -> {
                        isDisplayPopUp30hr = false
                        displayPopUpIn30hr()
                    }

                }

                lpUtil?.stopTimer()
            }

            else -> {}
        }
    }
}
