package com.cydara.mytvsuper.atv.ui.player

import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ListenerRegistration
import com.cydara.gone.Gone
import com.cydara.media.config.LikeSumShareConfig
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isNeedVodStart
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.helper.IoTUtil
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Live playback screen; each view model stream below drives dialogs, checkout, the LSS bar and
 * channel detail.
 */
@AndroidEntryPoint
class LivePlayerActivity : BaseFragmentActivity<ActivityLivePlayerBinding>(),
    SubMenuPresenter.ItemCallback<Any>, EpgCellNewFragment.EpgCallBack,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener, LivePlayerListener {

    @Inject
    lateinit var gone: Gone

    /**
     * Must be set before subscriptions or error emit, because both observers read it and an unset
     * lateinit throws.
     */
    private lateinit var channels: List<ChannelObject>
    var currentChannel: ChannelObject? = null
    var customer: Customer? = null
    private var networkCode: String? = null
    private var previewHdrData: PreviewHdrData? = null
    private var registration: ListenerRegistration? = null

    private var lpUtil: LpUtil? = null

    private var tvbVideoFragment: TVBVideoFragment? = null

    private fun observeData() {
        viewModel.loading.observe(this, {
            Timber.d("Loading = $it")
            if (it) {
                LoadingDialog.showLoading(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        })

        viewModel.lssDataUpdate.observe(
            this,
            { likeSumShareData ->
                Timber.d("[lssTest] likeSumShareData update")
                // With no current channel, channelNo.toString() gives the string "null", so the
                // lookup compares that.
                if (likeSumShareData.lssChannelList.contains(currentChannel?.channelNo.toString())) {
                    val lssConfig =
                        LikeSumShareConfig().apply {
                            channelNo = currentChannel?.channelNo.toString()
                            connectionUrl = "https://im-ws.broadcaster.example"
                            platform = "android_tv"
                            profileName = customer?.profileName
                            profileIconId = customer?.profileIconId
                            profileIconList = likeSumShareData.profileIconMap
                            artistProfileIconList = likeSumShareData.artistProfileIconMap
                            userToken = gone.getUserToken()
                            timeIntervalBtwSendIconEvent = 5000L
                            liveChatDeepLink =
                                String.format(
                                    "https://www.streaming.example/tc/live/%s/?action=livechat&utm_campaign=interactive_bar&utm_source=android_tv",
                                    currentChannel?.channelNo.toString()
                                )
                        }
                    Timber.d("Update like sum share config")
                    tvbVideoFragment?.playerFragment?.updateLSSConfig(lssConfig)
                    tvbVideoFragment?.toggleLikeSumShareIcon(true)
                } else {
                    // update config to null
                    tvbVideoFragment?.playerFragment?.clearLSSConfig()
                    tvbVideoFragment?.toggleLikeSumShareIcon(false)
                }
            }
        )

        viewModel.subscriptions.observe(this, {
            // Reset on every emission; it becomes true only when a matching item exists and needs
            // no upgrade.
            subscribed = false
            networkCode?.let { code ->
                channels.find { it.networkCode == code }?.let { channel ->
                    currentChannel = channel
                    val selectedChannel = channel
                    selectedChannel.tags?.filter { it.type == "subscription_tag" }
                        ?.let { selectedChannelSubscriptionTags ->
                            val sortedItem = Utils.subscribedItem(
                                it,
                                selectedChannelSubscriptionTags,
                                customer,
                                true
                            )
                            // True when sortedItem is null or showUpgrade is true, so an unmatched
                            // non-preview channel also shows detail instead of checking out.
                            if (!selectedChannel.isChannelPreview && sortedItem?.showUpgrade != false) {
                                binding.tvChannelName.visibility = View.GONE
                                var tags =
                                    selectedChannelSubscriptionTags.map { pack -> pack.nameEn }

                                // The platform check runs only when showUpgrade is true, since &&
                                // short-circuits.
                                showChannelDetail(
                                    selectedChannel,
                                    tags,
                                    sortedItem?.showUpgrade == true && !customer?.isSTBPlatform()!!
                                )
                            } else {
                                if (sortedItem != null && !sortedItem.showUpgrade) {
                                    subscribed = true
                                }
                                viewModel.channelCheckOutAndLSSData(
                                    this,
                                    selectedChannel.networkCode,
                                    selectedChannel.isHasIm,
                                    selectedChannel.channelNo.toString()
                                )
                            }
                        }
                    // Any matched channel returns here, even with null tags; checkout by code
                    // alone happens only when no channel matches networkCode.
                    return@observe
                }
                viewModel.channelCheckOutAndLSSData(this, code)
            }
        })

        viewModel.channelCheckout.observe(this, { checkout ->
            Timber.d("video content id: ${checkout.contentId}")
            Timber.d("video drm type: ${checkout.drm}")
            channelCheckout = checkout
            // The vod-start timer is armed only if no last error code is recorded, the customer
            // needs vod start and the resource flag is "1".
            if (!LpUtil.Companion.lpActivityIsErr(LpUtil.LP_VODSTART_LAST_CODE) && customer?.isNeedVodStart() == true && getString(
                    R.string.lp_enable_v_start
                ) == "1"
            ) {
                // Stop the previous timer first so a new checkout never leaves two timers running.
                lpUtil?.stopTimer()
                lpUtil = null
                val vodStartMills: Long =
                    getString(R.string.lp_duration_for_video_start_second).toInt() * 1000L
                lpUtil =
                    LpUtil(vodStartMills, {
                        Timber.tag("LpUtil").d("LP_VODSTART_LAST timer! now: %s", Utils.getNowStr())
                        LpUtil.putLastErrCode(
                            LpUtil.LP_VODSTART_LAST_CODE,
                            LpUtil.LP_VODSTART_LAST_CODE
                        ) //vod start skipped default code
                        runBlocking {
                            // Reads channelCheckout when the timer fires, so the latest checkout
                            // is used, not this emission's.
                            channelCheckout?.let { response ->
                                if (!PlayerConcurrentHelper.isConcurrentErr(response)) {
                                    binding.ppvRent?.performClick()
                                }
                            }
                        }
                    })
            }
            // runBlocking holds the main thread until the window policy is computed.
            runBlocking {
                PlayerConcurrentHelper.from(
                    this@LivePlayerActivity,
                    channelCheckout,
                    currentChannel,
                    customer
                ).let { windowPolicy ->
                    if (windowPolicy.accessible) {
                        channelCheckout?.let { play(it) }
                    } else {
                        Timber.tag("LpUtil").d("LP start after failed: %s", Utils.getNowStr())
                        // Does nothing when the timer was not armed above.
                        lpUtil?.start()
                    }
                }
            }

            // With preview HDR disabled this returns early, so the Firestore listener below is not
            // removed and no disclaimer is shown.
            previewHdrData?.let {
                if (!it.enablePreviewHDR) {
                    showChannelDetailForPreview(false)
                    return@observe
                }
            }

            // Drop the previous listener so registrations do not pile up across checkouts.
            if (registration != null) {
                registration!!.remove()
                registration = null
            }
            // Display channel disclaimer for 5 seconds before it disappears
            if (checkout.disclaimerImage != null) {
                binding.ivDisclaimerImage.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load(checkout.disclaimerImage)
                    .into(binding.ivDisclaimerImage)
            }
            // A delay of 0 hides the view at once when the checkout has no disclaimer image; with
            // one it stays 5000 ms.
            binding.ivDisclaimerImage.delayOnLifecycle(
                if (checkout.disclaimerImage != null) 5000L else 0L
            ) {
                binding.ivDisclaimerImage.visibility = View.GONE
                Glide.with(binding.ivDisclaimerImage)
                    .asBitmap()
                    .load("")
                    .into(binding.ivDisclaimerImage)
            }
        })

        // The multi-view upsell gets a two-button dialog; everything else, or a null dialog
        // result, falls through to the one-button dialog.
        viewModel.upsellTypesAndWatchedStatus.observe(this, { pair ->
            pair.first?.find { t -> t.upsellType == "stb_multi_view" }?.let {
                val popUpMessage = PlayerConcurrentHelper.getPopUpHint(this, pair.second)
                val twoButtonDialog = showTwoBtnDialog(
                    popUpMessage,
                    getString(R.string.leave),
                    getString(R.string.concurrent_upsell_button_confirm),
                    {
                        finish()
                    },
                    {
                        try {
                            // A deeplink without "://" throws here; the catch only logs it, so
                            // finish() below is skipped. A null deeplink passes a null url.
                            val url = it.deeplink?.split("://")?.get(1)
                            IoTUtil.processIoTDeeplinks(this@LivePlayerActivity, url).let { webView ->
                                if (webView) {
                                    finish()
                                }
                            }
                            // Reached whatever processIoTDeeplinks returned, so without an
                            // exception the activity always finishes.
                            finish()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    },
                    cancelable = false
                )
                if (twoButtonDialog != null) {
                    return@observe
                }
            }
            // no multi-view upsell, or its dialog was not shown: use 1 btn
            val popUpMessage = PlayerConcurrentHelper.getPopUpHint(this, pair.second)
            showOneBtnDialog(
                popUpMessage,
                onConfirm = {
                    finish()
                },
                cancelable = false
            )
        })
        viewModel.error.observe(
            this,
            {
                Timber.d("live player error : ${it.code}")
                // These codes show channel detail rather than an error dialog, and the player
                // fragment reference is dropped.
                if (it.code.equals("B_33556605") || it.code.equals("B_33556601") || it.code.equals(
                        "S_00001014"
                    )
                ) {
                    channels.find { it.networkCode == networkCode }?.let { selectedChannel ->
                        selectedChannel.tags?.filter { it.type == "subscription_tag" }
                            ?.let { selectedChannelSubscriptionTags ->
                                binding.tvChannelName.visibility = View.GONE
                                var tags =
                                    selectedChannelSubscriptionTags.map { pack -> pack.nameEn }
                                showChannelDetail(selectedChannel, tags)
                                tvbVideoFragment = null
                            }
                    }
                } else {
                    // Blocks the main thread while the error text is built; an empty result falls
                    // back to the default message.
                    val errorMessage = runBlocking {
                        PlayerConcurrentHelper.getErrorTitleAndContent(
                            this@LivePlayerActivity, null, it
                        ).first
                    }
                    showOneBtnDialog(
                        if (errorMessage.isNullOrEmpty()) getString(R.string.checkout_error_default) else errorMessage,
                        getString(R.string.button_confirm),
                        {
                            // Branches are tried in order and only the first match runs, so
                            // deeplink expiry wins over token expiry.
                            when {
                                IoTUtil.checkIotDeeplinkExpiry(it) -> removeIotToken()
                                IoTUtil.checkTokenExpiry(it) || IoTUtil.checkRenewMediaPlayerToken(
                                    it
                                ) == true  ->
                                    viewModel.renewToken(this)
                                IoTUtil.checkInvalidTokenIOT(it) || IoTUtil.checkPlayBillingError(
                                    it
                                ) || IoTUtil.checkDefaultInvalidTokenIOT(it) -> logoutByChooseUser()
                                // `or` does not short-circuit, so both concurrency checks always
                                // run.
                                IoTUtil.checkCheckoutPreConcurrentError(it) or IoTUtil.checkCheckoutConcurrentError(
                                    it
                                ) -> {
                                    finish()
                                }
                                IoTUtil.checkAcceptTncError(it) -> {
                                    // Inside this let, `it` is the T&C config, not the error.
                                    tncConfig?.let {
                                        gotoDeeplink(
                                            it
                                        )
                                    }
                                }
                                IoTUtil.checkDeleteBinding(it) -> {
                                    viewModel.deleteBindingId(this)
                                }
                                IoTUtil.checkInvalidRegionError(it) ->
                                    logoutAnyway()
                                IoTUtil.checkInvalidPreviewChannel(it) ->
                                    finish()
                                else -> {} //preview packages
                            }
                        },
                        cancelable = false
                    )
                }
            }
        )
    }

}
