package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelObject
import java.math.BigDecimal
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity :
    TvbBaseVideoActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>,
    EpgCellNewFragment.EpgCallBack {
    private var subscribed: Boolean = false
    private var currentChannel: ChannelObject? = null
    private lateinit var userActiveSubject: PublishSubject<Boolean>
    private lateinit var channels: List<ChannelObject>

    var networkCode: String? = null

    private var customer: Customer? = null

    private var randomPurchaseId: String? = null

    private var livePlayerFragment: LivePlayerFragment? = null

    private var epgFragment: EpgFragment? = null

    private var tvbVideoFragment: TVBVideoFragment? = null

    private var vodLive: BasicFlipitem? = null

    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Pads the number to at least three characters with one leading zero, then prefix-matches the
     * typed digits, as typed or with a zero in front. 81 becomes "081", and typed "8" matches
     * through "08"; 5 becomes only "05".
     */
    private fun isMatchChannel(channelNum: BigDecimal) = channelNum
        .run {
            if (toString().length >= 3) toString() else "0$this"
        }.run {
            take(binding.tvChannelNum.text.length) == binding.tvChannelNum.text.toString() ||
                take(binding.tvChannelNum.text.length + 1) == "0${binding.tvChannelNum.text}"
        }

    override fun showChannelList() {
        with(binding.rvChannelList) {
            // Posted so scrolling and showing run on a later pass of the main thread.
            post {
                try {
                    // With more than 12 channels the position is shifted by channels.size * 100:
                    // 20 channels with the match at index 3 scrolls to 2003.
                    val position =
                        channels.indexOfFirst { it.networkCode == networkCode }
                            .plus(if (channels.size > 12) channels.size * 100 else 0)
                    if (position != -1) scrollToPosition(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                visibility = View.VISIBLE
            }
        }
        userActiveSubject.onNext(true)
    }

    private fun hideChannelList() {
        binding.rvChannelList.visibility = View.GONE
        tvbVideoFragment?.isChannelListShown = false
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        userActiveSubject.onNext(true)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When the EPG is shown it gets every key first, and nothing below runs.
        epgFragment?.let {
            return if (it.dispatchKeyEvent(event)) {
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
        // During an in-stream ad or while the U-shape is shown, keys skip the player and channel
        // handling.
        tvbVideoFragment?.run {
            if (this.isInStreamAdPlaying!!)
                return super.dispatchKeyEvent(event)

            if (this.isUShapeShowing!!)
                return super.dispatchKeyEvent(event)
        }
        // The player fragment decides first: 0 stops here, 1 falls back to the default handling
        when (tvbVideoFragment?.playerFragment?.canDispatchKeyEvent(event)) {
            0 -> {
                return false
            }
            1 -> {
                return super.dispatchKeyEvent(event)
            }
        }

        // Back acts only on key-down; key-up goes to the default handling. Each press closes one
        // layer in this order: channel list, then channel number (which reopens the list), then
        // the time-shift controller.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when {
                    tvbVideoFragment?.isChannelListShown == true -> hideChannelList()
                    tvbVideoFragment?.isChannelNumShown() == true -> {
                        hideChannelNumLayout()
                        tvbVideoFragment?.isChannelListShown = true
                        showChannelList()
                    }

                    tvbVideoFragment?.isTimeShiftDisplayed == true -> {
                        tvbVideoFragment?.playerFragment?.setUIStatus(
                            VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER,
                            DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER
                        )
                        tvbVideoFragment?.isTimeShiftDisplayed = false
                    }

                    else -> {
                        return super.dispatchKeyEvent(event)
                    }
                }
            } else {
                return super.dispatchKeyEvent(event)
            }
            // Back was consumed by one of the layers above.
            true
        } else {
            // Keys the video fragment ignores reach the default handling only on key-down, or for
            // D-pad center on any action. Other unhandled key-ups are reported as consumed.
            if (!(tvbVideoFragment?.dispatchKeyEvent(event) ?: false) &&
                (
                    event.action == KeyEvent.ACTION_DOWN ||
                        event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                    )
            ) {
                super.dispatchKeyEvent(event)
            } else {
                true
            }
        }
    }

    private fun showChannelDetail(
        channel: ChannelObject,
        allEntitlements: List<String>,
        isShowUpgradePopup: Boolean = false
    ) {
        binding.fragmentDetails.visibility = View.VISIBLE
        livePlayerFragment = LivePlayerFragment.newInstance(
            channel,
            ArrayList(allEntitlements),
            isShowUpgradePopup
        )
        livePlayerFragment?.let {
            replaceFragment(R.id.fragment_details, it)
        }
        // Sent on every detail display; streamType and the screen labels depend on whether vodLive
        // is a VOD live item.
        hashMapOf(
            "scnID" to "${if (vodLive?.isVodLive() == true) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
            "scnLabel" to "${if (vodLive?.isVodLive() == true) "vodlive" else "live"}/${currentChannel?.channelNo}",
            "type" to "LIVE",
            "label" to "view",
            "resID" to "${if (vodLive?.isVodLive() == true) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
            "channelNo" to currentChannel?.channelNo,
            "viewMode" to "others",
            "streamType" to if (vodLive?.isVodLive() == true) "vodlive" else "live",
            "videoStage" to if (subscribed) "paid" else "free"
        ).let { data ->
            TrackingManager.customEvent(
                "scnPurchasable",
                data
            )
            Timber.d("scnPurchasable in live : $data ")
        }
    }

    fun goToPurchase(
        subscriptionTags: List<String>,
        isFinishPlayerAfterReturn: Boolean = false,
        upsellType: String? = null
    ) {
        // A null customer also counts as missing HKID, so the else branch always has a non-null
        // customer.
        if (customer?.hkid.isNullOrEmpty()) {
            showHKIDPopup(subscriptionTags)
        } else {
            hideChannelList()
            hideChannelNumLayout()
            // The customer id, 16 random digits and "_LIVE"; the same id goes to the subscription
            // screen and the tracking event below so both can be matched.
            randomPurchaseId = "${customer?.id}${Utils.get16RandomNumberString()}_LIVE"
            startForResult.launch(
                SubscriptionActivity.getIntentForSubscriptionActivityFromLivePlayer(
                    this,
                    ArrayList(subscriptionTags),
                    isFinishPlayerAfterReturn,
                    upsellType,
                    "${currentChannel?.channelNo}",
                    randomPurchaseId,
                    "${currentChannel?.channelNo}"
                )
            )
            hashMapOf(
                "scnID" to "${if (vodLive?.isVodLive() == true) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                "scnLabel" to "${if (vodLive?.isVodLive() == true) "vodlive" else "live"}/${currentChannel?.channelNo}",
                "type" to "subscription",
                "label" to "purchaseFlow/live/purchaseStart",
                "resID" to "svod",
                "channelNo" to (currentChannel?.channelNo ?: ""),
                "randomPurchaseID" to randomPurchaseId,
                "videoID_channelNo" to (currentChannel?.channelNo ?: "")
            ).let { data ->
                TrackingManager.customEvent(
                    "btnClick",
                    data
                )
            }
        }
    }

    private fun showHKIDPopup(
        subscriptionTags: List<String>,
    ) {
        // The popup stays open until its listener dismisses it, so the listener gets the popup as
        // well as this activity.
        PopUpFragment
            .newInstance(
                SuperPopUp.Builder()
                    .setPopUpType(PopUpType.ONE_BUTTON)
                    .setMessage(getString(R.string.subscription_hkid))
                    .showEditText()
                    .manualDismiss()
                    .setButton1Text(getString(R.string.subscription_next_step))
                    .build()
            ).apply {
                setPopUpOnClickListener(
                    HkidPopupClickListener(
                        this,
                        this@LivePlayerActivity,
                        subscriptionTags
                    )
                )
                show(supportFragmentManager, "PopUpDialog")
            }
    }

    private fun initializePlayer() {
        // The first call creates and attaches the fragment; later calls reuse it with a fresh
        // bundle.
        if (tvbVideoFragment == null) {
            tvbVideoFragment = TVBVideoFragment()
            tvbVideoFragment?.apply {
                arguments = getBundle()
                tvbVideoFragment?.setSuperNewUiPlayerListener(this@LivePlayerActivity)
                replaceFragment(
                    R.id.fragment_player,
                    this
                )
            }
        } else {
            tvbVideoFragment?.playerFragment?.let {
                // The old player is removed at once, even after state is saved, so it is gone
                // before initPlayer starts the new one.
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
            tvbVideoFragment?.arguments = getBundle()
            tvbVideoFragment?.updateBundle()
            tvbVideoFragment?.initPlayer()
        }
    }

}
