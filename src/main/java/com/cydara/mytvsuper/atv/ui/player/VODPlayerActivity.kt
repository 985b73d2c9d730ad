/*
 * Plays on-demand episodes and clips. It reads stored playback preferences and asks
 * VODPlayerViewModel for a checkout. On each checkout result it removes any earlier
 * TVBVideoFragment and builds a new one from a Bundle of stream, DRM, subtitle and tracking
 * arguments. Player status and action callbacks save resume history, drive the LpUtil timer and
 * switch episodes or autoplay; each switch goes back through the view model, so the checkout
 * observer rebuilds the player. For non-free videos the viewer is registered with
 * PlayerConcurrentHelper, and the overridden finish() returns histories, episodes and purchase
 * flags to the caller.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.Gone
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.media.fragment.BaseVideoPlayerFragment.PlayerAction
import com.cydara.media.fragment.BaseVideoPlayerFragment.PlayerStatus
import com.cydara.media.view.controller.impl.STBPlayerUIController
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.databinding.ActivityVodPlayerBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getCurrentEpisodeLabel
import com.cydara.mytvsuper.atv.extension.isNeedVodStart
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import helper.LabellingHelper
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.VideoCheckoutResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Activity that also acts as the player fragment's lifecycle listener. The fragment reports
 * status, actions and errors back here after initializePlayer registers this activity with
 * setSuperNewUiPlayerListener.
 */
@AndroidEntryPoint
class VODPlayerActivity :
    Hilt_VODPlayerActivity<ActivityVodPlayerBinding>(),
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {
    /**
     * Loaded from CustomerDao in fetchData before any checkout is requested. It gates the
     * concurrent-control registration and the VOD-start LpUtil check, and it supplies analytics
     * tags; while it is null those steps are skipped.
     */
    var customer: Customer? = null
    var programmeDetails: ProgrammeDetailResponse? = null
    /**
     * Seeded from the launch extras, then replaced by each checkoutEpisode result. It keys saved
     * history and is returned to the caller as "lastEpisode".
     */
    var currentEpisode: EpisodeObject? = null
    /**
     * Previous and next neighbours come only from checkoutEpisode results, so they stay null for
     * clip playback. Their presence decides whether the player shows the previous and next
     * buttons.
     */
    private var previousEpisode: EpisodeObject? = null
    private var nextEpisode: EpisodeObject? = null
    /**
     * Position passed to the player as "startTime". It comes from the extras or episodeStartTime,
     * and is reset to 0 when the user switches episode.
     */
    private var startTime = 0
    /**
     * A non-zero value selects clip playback by video id in fetchData; 0 means no clip.
     */
    private var clipVideoId = 0
    /**
     * Used as the played length for the autoplay limit when the current episode has no duration.
     */
    private var clipDuration = 0
    /**
     * Set from a subscription result; finish() then replaces the 2001 result with a 2002 result.
     */
    private var isAdPurchaseComplete = false
    /**
     * Returned to the caller in finish() so it can open a purchase flow after this player closes.
     */
    private var showPurchaseDialog = false
    var videoCheckout: VideoCheckoutResponse? = null
    var subscribed = false
    /**
     * Position of the current episode in the caller's list. -1 means unknown, and it is then never
     * shifted by episode navigation.
     */
    private var episodeIndex: Int = -1
    /**
     * Set on completion so that later saveHistory calls without isComplete do not overwrite the
     * zero position saved on completion. initializePlayer clears it for the next video.
     */
    private var playbackCompleted = false

    val viewModel: VODPlayerViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityVodPlayerBinding =
        ActivityVodPlayerBinding::inflate

    /**
     * Defaults below apply only when initSettings finds no stored value for the key.
     */
    private var autoplay = true
    private var quality = ""
    private var subtitle = "tc"
    private var audio = ""
    private var speed = 1
    /**
     * Replaced by the stored ADID when one exists and reported in the "advertisingId" analytics
     * tag.
     */
    private var adid = "00000000-0000-0000-0000-000000000000"
    var titleOnly = false
    /**
     * Episode id mapped to (saved position, duration in player units), for example 1500.0 seconds
     * becoming 1500000. It is sent back to the caller in finish().
     */
    private var histories = HashMap<Int, Pair<Int, Int>>()
    /**
     * Running total of episode durations played in a row by autoplay. needPopUpToPlayNext compares
     * it against the remote limit, and it is reset when the confirm dialog is answered or times
     * out.
     */
    private var currentPlayedDuration = 0
    /**
     * When false, 4K content plays on a non-UHD TV without the warning dialog.
     */
    var show4kPopUp = true

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    @Inject
    lateinit var gone: Gone

    private var tvbVideoFragment: TVBVideoFragment? = null

    private var lpUtil: LpUtil? = null

    /**
     * Autoplay confirmation dialog and the job that closes the player if the dialog is left
     * unanswered.
     */
    private var confirmAutoPlayPopUp: PopUpFragment? = null
    private var confirmAutoPlayPopUpTimer: Job? = null

    /**
     * 30 seconds; it is also shown to the user as 30_000 / 1000 = 30 in the dialog text.
     */
    private val confirmAutoPlayPopUpDelay = 30_000L

    /**
     * Order matters: preferences must be loaded before observers can build a player, and observers
     * must be registered before fetchData triggers the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
        observeData()
        fetchData()
    }

    private fun initSettings() {
        // Blocks the main thread until each DataStore value is read, so the later initializePlayer
        // sees the stored quality, subtitle, audio, speed and autoplay. Casts to nullable types
        // keep the defaults when a key is absent.
        runBlocking {
            val dataStoreManager = DataStoreManager(this@VODPlayerActivity)
            (dataStoreManager.getFromDataStore(DataStoreManager.AUTO_PLAY).first() as Boolean?)?.let { autoplay = it }
            dataStoreManager.getFromDataStore(DataStoreManager.QUALITY).first()?.let { quality = it }
            dataStoreManager.getFromDataStore(DataStoreManager.SUBTITLE).first()?.let { subtitle = it }
            dataStoreManager.getFromDataStore(DataStoreManager.AUDIO).first()?.let { audio = it }
            (dataStoreManager.getFromDataStore(DataStoreManager.SPEED).first() as Int?)?.let { speed = it }
            dataStoreManager.getFromDataStore(DataStoreManager.ADID).first()?.let { adid = it }
            (dataStoreManager.getFromDataStore(DataStoreManager.SHOW4KPOPUP).first() as Boolean?)?.let { show4kPopUp = it }
            val language = dataStoreManager.getFromDataStore(DataStoreManager.LANGUAGE).first()
            // Only sets the inherited language when none is stored; an existing stored language is
            // not copied into it here.
            if (language == null) {
                this@VODPlayerActivity.language = Language.CHINESE.value
            }
        }
    }

    private fun observeData() {
        // Shows or hides the shared loading dialog as view-model requests run.
        viewModel.loading.observe(this) { loading ->
            Timber.d("Loading = $loading")
            if (loading) {
                LoadingDialog.showLoading(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        }
        // Error messages are looked up by code synchronously. When the lookup returns null or
        // empty text, the default checkout error string is shown. The dialog always ends with
        // finish().
        viewModel.error.observe(this) { error ->
            // Get error message by Error Code
            val errorMsg = runBlocking { errorMessage(error) }
            when (error.code) {
                "S_00001014", "B_33556601" -> showTwoBtnDialog(
                    if (errorMsg.isNullOrEmpty()) getString(R.string.checkout_error_default) else errorMsg,
                    getString(R.string.button_purchase),
                    getString(R.string.button_cancel),
                    {
                        // The purchase button closes the player with showPurchaseDialog set, so
                        // the caller can start the purchase flow.
                        showPurchaseDialog = true
                        finish()
                    },
                    { finish() }
                )

                else -> showOneBtnDialog(
                    if (errorMsg.isNullOrEmpty()) getString(R.string.checkout_error_default) else errorMsg,
                    getString(R.string.button_confirm),
                    { finish() }
                )
            }
        }
        // Lets the view model override the resume position before the player is built for the new
        // checkout.
        viewModel.episodeStartTime.observe(this) {
            startTime = it
        }
        // Main path for episodes, including previous and next switches. It stores the checkout and
        // its neighbours, then rebuilds the player.
        viewModel.checkoutEpisode.observe(this) { data ->
            videoCheckout = data.checkout
            previousEpisode = data.episodeInfo.prevEpisode
            currentEpisode = data.episodeInfo.currEpisode
            nextEpisode = data.episodeInfo.nextEpisode

            // 4K content plays straight away on a UHD TV or when the warning is disabled.
            // Otherwise a dialog offers to play anyway, or to play and stop showing the warning
            // through DisableShow4kPopupAction.
            when (data.checkout.isIs4k == true) {
                true -> {
                    when (Utils.isUhdTV(applicationContext) || !show4kPopUp) {
                        true -> {
                            setConcurrentControl()
                            initializePlayer(checkout = data.checkout)
                        }

                        false -> {
                            showTwoBtnDialog(
                                getString(R.string.linear_player_4k_required),
                                getString(R.string.button_understand),
                                getString(R.string.button_understand_and_do_not_show),
                                {
                                    setConcurrentControl()
                                    initializePlayer(checkout = data.checkout)
                                },
                                DisableShow4kPopupAction(this@VODPlayerActivity, data)
                            )
                        }
                    }
                }

                false -> {
                    setConcurrentControl()
                    initializePlayer(checkout = data.checkout)
                }
            }
            // start VOD start lp check
            if (!LpUtil.lpActivityIsErr(LpUtil.LP_VODSTART_LAST_CODE)) { // lp not error
                customer?.let {customer ->
                    if (customer.isNeedVodStart()) {
                        if (getString(R.string.lp_enable_v_start) == "1") {
                            if (lpUtil != null) {
                                lpUtil!!.stopTimer()
                                lpUtil = null
                            }
                            // Converts the configured seconds to milliseconds, so "30" gives
                            // 30000. The timer is started later, on MAIN_VIDEO_PLAY.
                            lpUtil = LpUtil(getString(R.string.lp_duration_for_video_start_second).toInt() * 1000L, LpVideoStartAction(this))
                        }
                    }
                }
            }
        }
        // Clip path: no neighbour episodes arrive here, so previous and next keep their earlier
        // values.
        viewModel.checkoutByVideoId.observe(this) { videoCheckout ->
            this.videoCheckout = videoCheckout
            setConcurrentControl()
            initializePlayer(checkout = videoCheckout)
        }

        // Emitted after a concurrent-viewing kick-out. If a "stb_multi_view" upsell exists, the
        // dialog offers it alongside leaving; otherwise a single dialog only closes the player.
        viewModel.upsellTypesAndWatchedStatus.observe(this) {
            val upsellTypes = it.first
            val videoWatchedStatus = it.second
            upsellTypes?.find { upsellType -> upsellType.upsellType == "stb_multi_view" }?.let { upsellType ->
                showTwoBtnDialog(
                    PlayerConcurrentHelper.getPopUpHint(this, videoWatchedStatus),
                    getString(R.string.leave),
                    getString(R.string.concurrent_upsell_button_confirm),
                    { finish() },
                    UpsellSubscriptionAction(this, upsellType)
                )
            } ?: showOneBtnDialog(
                PlayerConcurrentHelper.getPopUpHint(this, videoWatchedStatus),
                null,
                { finish() }
            )
        }
    }

    /**
     * Also re-run after a successful upsell purchase in startForResult, which repeats the checkout
     * for the same extras.
     */
    private fun fetchData() {
        intent?.extras?.let {
            currentEpisode = it.getParcelable<Parcelable>("episode") as? EpisodeObject
            subscribed = it.getBoolean("isSubscribed")
            startTime = it.getInt("startTime")
            programmeDetails = it.getParcelable<Parcelable>("programmeDetail") as? ProgrammeDetailResponse
            titleOnly = programmeDetails?.isDisplayEpiTitleOnly == true
            clipVideoId = it.getInt("clipVideoId")
            clipDuration = it.getInt("clipDuration")

            // A missing extra gives -1, the "unknown index" value.
            episodeIndex = it.getInt("episodeIndex", -1)
        }
        // Loads the customer before requesting a checkout, so observers that read customer
        // normally see it. A non-zero clip id takes priority over the episode. Without a programme
        // id only the clip path is possible.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            programmeDetails?.programmeId?.let {
                when {
                    clipVideoId != 0 -> {
                        viewModel.checkoutByVideoId(clipVideoId)
                    }

                    else -> {
                        currentEpisode?.let { episode ->
                            programmeDetails?.let { programme ->
                                viewModel.checkoutEpisode(
                                    episode,
                                    programme.programmeId.toInt()
                                )
                            }
                        }
                    }
                }
            } ?: if (clipVideoId != 0) {
                viewModel.checkoutByVideoId(clipVideoId)
            } else {
            }
        }
    }

    /**
     * Rebuilds the player from scratch for every checkout. Old fragments are removed synchronously
     * first, so the new TVBVideoFragment never coexists with the old one. State loss is allowed
     * because this can run from LiveData callbacks at any lifecycle point.
     */
    fun initializePlayer(checkout: VideoCheckoutResponse) {
        tvbVideoFragment?.let {
            it.playerFragment?.let { playerFragment ->
                supportFragmentManager
                    .beginTransaction()
                    .remove(playerFragment as Fragment)
                    .commitNowAllowingStateLoss()
            }

            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }

        // A new video starts uncompleted, so position saving resumes.
        playbackCompleted = false
        tvbVideoFragment = TVBVideoFragment()
        val bundle = Bundle()
        val headers = hashMapOf<String, String>(
            "cookie" to ""
        )
        // Sent with license requests; the user token comes from the injected Gone instance at
        // build time.
        val drmHeaders =
            hashMapOf<String, String>("X-Service-ID" to "super", "X-User-Token" to gone.userToken, "X-Client-Platform" to "android_tv")
        bundle.putSerializable("headers", headers)
        bundle.putSerializable("drm_headers", drmHeaders)
        bundle.putString(
            "licenseUrl",
            System.getProperty("backend.url", "http://127.0.0.1:8980") + "/wvproxy/mlicense?contentid=${checkout.contentId}"
        )
        bundle.putString("preroll_ad_tag_uri", "")
        bundle.putString("midroll_ad_tag_uri", "")
        bundle.putString("liveroll_ad_tag_uri", "")
        bundle.putString("drm_type", checkout.drm)
        bundle.putBoolean("isLive", false)
        bundle.putParcelableArrayList("subtitles", ArrayList(checkout.subtitles))
        bundle.putInt("startTime", startTime)
        // The next-episode preview is passed to the player only when autoplay is on.
        if (autoplay) {
            bundle.putString("nextEpisodeThumbnailUrl", nextEpisode?.image?.small)
            bundle.putString("nextEpisodeName", nextEpisode?.nameTc)
        }
        var streamingPath: String? = null

        // 4K content on a non-UHD TV uses the second profile
        if (checkout.isIs4k == true && !Utils.isUhdTV(applicationContext)) {
            // With a single profile nothing is chosen here, and the first-profile fallback below
            // applies.
            if (checkout.profiles.size > 1) {
                quality = checkout.profiles[1].quality
                streamingPath = checkout.profiles[1].streamingPath
            }
        } else {
            // Uses the stored quality when a profile matches exactly. For example, with no stored
            // quality ("") nothing matches and the first profile is used.
            checkout.profiles.find { it.quality == quality }?.let {
                quality = it.quality
                streamingPath = it.streamingPath
            }
        }
        // Fallback also rewrites quality, so the tags below report the profile actually played. An
        // empty profile list makes the non-null assertion throw.
        if (streamingPath == null) {
            val profile = checkout.profiles.firstOrNull()
            streamingPath = profile?.streamingPath
            quality = profile?.quality!!
        }
        bundle.putString("uri", streamingPath)
        bundle.putString("subtitle", subtitle)
        bundle.putString("audio", audio)
        bundle.putInt("speed", speed)
        bundle.putString(
            "youboraAssetName",
            "${programmeDetails?.nameTc}${currentEpisode?.let { "_" + Utils.getEpisodeName(titleOnly, it, language) }}"
        )

        // Analytics tags for the playback session. UUID4 uses the device id on the "A20" model and
        // the advertising id elsewhere.
        val youboraTags = hashMapOf<String, Any?>(
            "deviceId" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
            "UUID4" to (if (Build.MODEL == "A20") com.cydara.gone.utils.Utils.getDeviceId(applicationContext) else AdManager.advertisingId),
            "network_type" to Utils.getNetworkType(applicationContext),
            "quality_label" to quality,
            "app_ver" to "2.0.2",
            "viewing_platform" to customer?.viewingPlatform,
            "videoId" to currentEpisode?.videoId.toString(),
            "drm" to checkout.drm,
            "program" to programmeDetails?.nameTc + '-' + (currentEpisode?.episodeNo ?: ""),
            "advertisingId" to adid,
            "video_stage" to if (subscribed) "paid" else "free",
            "user_level" to Utils.getMemberTypeDisplay(customer),
        )
        bundle.putSerializable("youboraTags", youboraTags)

        // Playback tracking tags handed to the player. qualityLabel reflects the profile chosen
        // above.
        val trackEventTags = hashMapOf<String, Any?>(
            "scnID" to "VOD/${programmeDetails?.nameEn}",
            "scnLabel" to "video",
            "type" to "playback",
            "resID" to programmeDetails?.nameEn,
            "programID" to programmeDetails?.programmeId,
            "videoID" to currentEpisode?.videoId,
            "assetPath" to currentEpisode?.image?.medium,
            "viewMode" to "others",
            "streamType" to "vod",
            "qualityLabel" to quality,
            "videoStage" to if (subscribed) "paid" else "free",
            "vodLength" to checkout.duration,
            "playlistID" to 0,
            "videoOrder" to 1,
            "videoID_channelNo" to currentEpisode?.videoId
        )
        bundle.putSerializable("trackingTags", trackEventTags)

        // Records a screen-open event on every player build, including each episode switch.
        TrackingManager.customEvent(
            eventName = "scnOpen", data = hashMapOf(
                "scnID" to "VOD/${programmeDetails?.nameEn}",
                "scnName" to "vod/${programmeDetails?.nameEn}",
                "screen_name" to programmeDetails?.path,
                "scnLabel" to "vod/${programmeDetails?.programmeId}/${currentEpisode?.videoId}",
                "type" to "video",
                "label" to "view",
                "resID" to "VOD/${programmeDetails?.nameEn}",
                "programID" to programmeDetails?.programmeId,
                "videoID" to currentEpisode?.videoId,
                "viewMode" to "others",
                "streamType" to "vod",
                "videoID_channelNo" to currentEpisode?.videoId,
                "videoStage" to if (subscribed) "paid" else "free"
            ),
            additionalData = programmeDetails?.let { Utils.getPropertyFromAdCustomParams(it.tags) }
        )

        // Arguments must be set before the fragment is added. Registering this activity as
        // listener routes the player callbacks below here.
        tvbVideoFragment?.apply {
            arguments = bundle
            setSuperNewUiPlayerListener(this@VODPlayerActivity)
            replaceFragment(R.id.fragment_player, this)
        }
    }

    /**
     * Maps player status changes to concurrency tracing, navigation buttons, LpUtil timing and
     * history saving.
     */
    override fun onTvbPlayerChangeStatus(playerStatus: PlayerStatus, vararg objects: Any?) {
        when (playerStatus) {
            PlayerStatus.MAIN_VIDEO_START -> {
                // Only non-free videos are traced for concurrent viewing, matching
                // setConcurrentControl.
                if (this.videoCheckout?.videoStage != "free") {
                    PlayerConcurrentHelper.traceVideoPlayerState(false)
                }

                tvbVideoFragment?.showPreviousEpisode(previousEpisode != null)
                tvbVideoFragment?.showNextEpisode(nextEpisode != null)
            }

            PlayerStatus.MAIN_VIDEO_PLAY -> {
                // run the lp timer while playing
                if (lpUtil != null) lpUtil!!.startTimer()
            }

            PlayerStatus.MAIN_VIDEO_PAUSE -> {
                saveHistory()
                if (lpUtil != null) lpUtil!!.stopTimer()
            }

            // Saves position 0 so the finished episode restarts from the beginning. With autoplay
            // and a next episode it either advances or asks first, based on total time played;
            // otherwise the player closes.
            PlayerStatus.MAIN_VIDEO_COMPLETION -> {
                saveHistory(true)
                playbackCompleted = true
                PlayerConcurrentHelper.pauseSnapshotListener()
                when (autoplay && nextEpisode != null) {
                    true -> if (needPopUpToPlayNext()) {
                        showPopUpToPlayNext()
                    } else {
                        goToNextEpisode()
                    }
                    false -> finish()
                }
            }

            // The LpUtil timer is stopped for the start, end and error events of in-stream ads,
            // and only MAIN_VIDEO_PLAY starts it again.
            PlayerStatus.IN_STREAM_AD_START -> {
                if (lpUtil != null) lpUtil!!.stopTimer()
            }

            PlayerStatus.IN_STREAM_AD_END -> {
                if (lpUtil != null) lpUtil!!.stopTimer()
            }

            PlayerStatus.IN_STRRAM_AD_ERROR -> {
                if (lpUtil != null) lpUtil!!.stopTimer()
            }

            else -> {
            }
        }
    }

    override fun onTvbPlayerError(playerStatus: PlayerStatus, vararg objects: Any?) {
    }

    /**
     * Handles user actions from the player UI: episode navigation, persisted track and speed
     * choices, and in-player links.
     */
    override fun onTvbPlayerAction(playerAction: PlayerAction, vararg objects: Any?) {
        when (playerAction) {
            VideoPlayerAction.PREVIOUS_EPISODE_BUTTON_CLICKED -> {
                // Saves the current position before leaving. startTime is reset so the new episode
                // starts at 0 unless episodeStartTime updates it first.
                saveHistory()
                startTime = 0
                goToPreviousEpisode()
            }

            VideoPlayerAction.OUTRO_CLICKED, VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED -> {
                saveHistory()
                startTime = 0
                goToNextEpisode()
            }

            // Subtitle, audio and speed changes are kept for the next player build and saved to
            // DataStore, so initSettings restores them in later sessions.
            VideoPlayerAction.CHANGE_SUBTITLE -> {
                subtitle = objects[0] as String
                Timber.d("playerchange subtitle: ${subtitle}")
                lifecycleScope.launch {
                    val dataStoreManager = DataStoreManager(this@VODPlayerActivity)
                    dataStoreManager.saveToDataStore(DataStoreManager.SUBTITLE, subtitle)
                }
            }

            VideoPlayerAction.CHANGE_AUDIO -> {
                audio = objects[0] as String
                Timber.d("playerchange audio: ${audio}")
                lifecycleScope.launch {
                    val dataStoreManager = DataStoreManager(this@VODPlayerActivity)
                    dataStoreManager.saveToDataStore(DataStoreManager.AUDIO, audio)
                }
            }

            VideoPlayerAction.CHANGE_SPEED -> {
                speed = objects[0] as Int
                Timber.d("playerchange speed: ${speed}")
                lifecycleScope.launch {
                    val dataStoreManager = DataStoreManager(this@VODPlayerActivity)
                    dataStoreManager.saveToDataStore(DataStoreManager.SPEED, speed)
                }
            }
            // Three link kinds: subscription links open SubscriptionActivity for a result,
            // programme links open NewVideoDetailsActivity, and anything else is treated as a live
            // channel number.
            VideoPlayerAction.UNILINK_CLICK -> {
                Timber.d("UNILINK_CLICK: ${objects[0]}")
                if (objects[0].toString().contains("account/subscription")) {
                    val option = java.util.ArrayList<String>()
                    // The subscription page is launched only when the link carries a
                    // subscription_tags query parameter.
                    val subscriptionTags = Uri.parse(objects[0] as String).getQueryParameter("subscription_tags")
                    if (subscriptionTags != null) {
                        option.add(subscriptionTags)
                        startForResult.launch(SubscriptionActivity.getIntentForSubscriptionActivityFromVODPlayer(this, option, true, programmeDetails?.programmeId?.toInt()))
                    }
                } else if (objects[0].toString().contains("programme/")){
                    // An empty id from the link means it is ignored.
                    val id = Utils.getProgrammeIdFromUniLink(objects[0].toString())
                    if (id.length > 0) {
                        val intent = Intent(this, NewVideoDetailsActivity::class.java)
                        intent.putExtra("programmeId", id.toInt())
                        startActivity(intent)
                    }
                } else {
                    // link to a live channel by its channel number
                    val channels = objects[0].toString().filter { it.isDigit() }.toBigDecimalOrNull()?.let { channelNo ->
                        SuperApplication.channels.find { it.channelNo == channelNo }?.networkCode
                    }
                    // Every digit in the link is joined into one number, so "live/81" gives 81. A
                    // channel opens only when a loaded channel has that number and a non-empty
                    // network code.
                    if (!channels.isNullOrEmpty()) {
                        val intent = Intent(this, LivePlayerActivity::class.java)
                        intent.putExtra("networkCode", channels)
                        startActivity(intent)
                    }

                }
            }
            else -> {
            }
        }
    }

    override fun onTvbPlayerShareToSocialNetwork(vararg objects: Any?) {
    }

    /**
     * Checks the previous episode's label before switching. A free-preview-end case shows a
     * purchase-or-cancel dialog, and a dimmed poster closes the player with the purchase flag.
     * Otherwise it moves the index back and requests a checkout, and the checkout observer then
     * rebuilds the player.
     */
    private fun goToPreviousEpisode() {
        previousEpisode?.let { previousEpisode ->
            programmeDetails?.let {
                val previousEpisodeLabel = previousEpisode.getCurrentEpisodeLabel(
                    isSubscribed = subscribed,
                    programmeId = it.programmeId.toInt(),
                    episodeIndex = if (episodeIndex != -1) episodeIndex - 1 else -1
                )
                // currentEpisode must be non-null here, because the label check asserts it.
                if (LabellingHelper.checkIsNextEpisodeDisplayFreePreviewEndPopup(
                        currentDisplayEpisodeLabel = currentEpisode!!.getCurrentEpisodeLabel(
                            isSubscribed = subscribed,
                            programmeId = it.programmeId.toInt(),
                            episodeIndex = episodeIndex
                        ), nextDisplayEpisodeLabel = previousEpisodeLabel
                    )
                ) {
                    showTwoBtnDialog(msg = getString(R.string.next_episode_preview_popup), btn2Text = getString(R.string.button_cancel), btn1Text = getString(
                        R.string.button_purchase),
                        btn2Action = {
                            finish()
                        }, btn1Action = {
                            episodeNotAbleToPlay(previousEpisode)
                        }, backPressed = { finish() })
                    return
                }
                if (previousEpisodeLabel.isPosterDim) {
                    episodeNotAbleToPlay(previousEpisode)
                    return
                }
            }
            // takeIf is used only to run the block when programmeDetails exists; the index shifts
            // before the checkout so it matches the episode being loaded.
            programmeDetails?.takeIf { it1 ->
                if (episodeIndex != -1) episodeIndex -= 1
                viewModel.checkoutEpisode(
                    previousEpisode,
                    it1.programmeId.toInt()
                )
                true
            }
        }

    }

    /**
     * Same flow as goToPreviousEpisode toward the next episode, with the index moved forward.
     * Autoplay completion and the confirm dialog also reach this method.
     */
    private fun goToNextEpisode() {
        nextEpisode?.let { nextEpisode ->
            programmeDetails?.let {
                val nextEpisodeLabel = nextEpisode.getCurrentEpisodeLabel(
                    isSubscribed = subscribed,
                    programmeId = it.programmeId.toInt(),
                    episodeIndex = if (episodeIndex != -1) episodeIndex + 1 else -1,
                )
                if (LabellingHelper.checkIsNextEpisodeDisplayFreePreviewEndPopup(
                        currentDisplayEpisodeLabel = currentEpisode!!.getCurrentEpisodeLabel(
                            isSubscribed = subscribed,
                            programmeId = it.programmeId.toInt(),
                            episodeIndex = episodeIndex,
                        ),
                        nextDisplayEpisodeLabel = nextEpisodeLabel
                    )

                ) {
                    showTwoBtnDialog(msg = getString(R.string.next_episode_preview_popup), btn2Text = getString(R.string.button_cancel), btn1Text = getString(
                        R.string.button_purchase),
                        btn2Action = {
                            finish()
                        }, btn1Action = {
                            episodeNotAbleToPlay(nextEpisode)
                        }, backPressed = { finish() })
                    return
                }
                if (nextEpisodeLabel.isPosterDim) {
                    episodeNotAbleToPlay(nextEpisode)
                    return
                }
            }
            programmeDetails?.takeIf { it1 ->
                if (episodeIndex != -1) episodeIndex += 1
                viewModel.checkoutEpisode(
                    nextEpisode,
                    it1.programmeId.toInt()
                )
                true
            }
        }
    }

    /**
     * The episode argument is not read; only the flag and closing matter.
     */
    private fun episodeNotAbleToPlay(episodeObject: EpisodeObject) {
        // Flag the purchase dialog in the result and close the player
        showPurchaseDialog = true
        finish()
    }

    /**
     * Each call adds the finished episode's duration, so it must be called once per completion.
     * The remote limit is in minutes, with a default of 360 giving 21600 seconds; with 2700-second
     * episodes the eighth completion reaches it and triggers the prompt.
     */
    private fun needPopUpToPlayNext(): Boolean {
        val maxDuration = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AUTO_PLAY_DURATION).ifEmpty { "360" }.toInt() * 60
        val duration = currentEpisode?.duration?.toInt() ?: clipDuration
        this.currentPlayedDuration += duration
        Timber.d("needPopUpToPlayNext currentPlayedDuration $currentPlayedDuration maxDuration $maxDuration")
        return currentPlayedDuration >= maxDuration
    }

    /**
     * Confirming cancels the timeout, clears the counter and advances. Without a reply within 30
     * seconds the dialog is dismissed, the position is saved if still playing, and the player
     * closes.
     */
    private fun showPopUpToPlayNext() {
        confirmAutoPlayPopUp = showOneBtnDialog(
            msg = java.lang.String.format(getString(R.string.video_details_confirm_play_next),  confirmAutoPlayPopUpDelay / 1000), btn1Text = getString(R.string.button_confirm), btn1Action = {
                confirmAutoPlayPopUpTimer?.cancel()
                currentPlayedDuration = 0
                goToNextEpisode()
            }
        )
        confirmAutoPlayPopUpTimer = lifecycleScope.launch(Dispatchers.Main) {
            delay(confirmAutoPlayPopUpDelay)
            confirmAutoPlayPopUp?.dismiss()
            currentPlayedDuration = 0
            if (tvbVideoFragment?.playerFragment?.player?.isPlaying == true) saveHistory()
            finish()
        }
    }

    /**
     * Records the position locally and then through the view model. The episode duration in
     * seconds is multiplied by 1000 for the player's units. Missing duration or episode id skips
     * both; a missing programme id skips only the view-model call.
     */
    private fun saveHistoryEntry(startTime: Int) {
        val serverDuration = currentEpisode?.duration ?: return
        val playerDuration = (serverDuration * 1000).toInt()
        val videoId = currentEpisode?.episodeId?.toInt() ?: return
        histories[videoId] = Pair(startTime, playerDuration)
        val programmeId = programmeDetails?.programmeId?.toInt() ?: return
        viewModel.addHistory("programme", programmeId, videoId, playBackTime = startTime, videoDuration = playerDuration)
    }

    /**
     * On completion, position 0 is stored. Otherwise the player's current position is stored,
     * except 0 (not started) or after completion.
     */
    private fun saveHistory(isComplete: Boolean = false) {
        if (isComplete) {
            saveHistoryEntry(0)
        } else if (!playbackCompleted) {
            tvbVideoFragment?.playBackTime?.takeIf { it.toInt() != 0 }?.let { saveHistoryEntry(it.toInt()) }
        }
    }

    /**
     * Keys go to default handling while an in-stream ad or the U-shape UI is showing. Back first
     * hides a visible STB controller and is consumed; a second Back reaches default handling and
     * finish(). Other keys go to the player fragment first.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (tvbVideoFragment != null && tvbVideoFragment?.isInStreamAdPlaying!!) {
            return super.dispatchKeyEvent(event)
        } else if (tvbVideoFragment != null && tvbVideoFragment?.isUShapeShowing!!) {
            return super.dispatchKeyEvent(event)
        } else if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (tvbVideoFragment?.playerFragment?.controller != null && tvbVideoFragment?.playerFragment?.controller is STBPlayerUIController) {
                if ((tvbVideoFragment?.playerFragment?.controller as STBPlayerUIController).isShowing) {
                    tvbVideoFragment?.playerFragment?.setUIStatus(
                        VideoPlayerUIComponent.PLAYER_UICONTROLLER,
                        DisplayStatus.HIDE_UICONTROLLER
                    )
                    return true
                }
            }
            return super.dispatchKeyEvent(event)
        } else if (tvbVideoFragment?.dispatchKeyEvent(event) != true && (event.action == KeyEvent.ACTION_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return super.dispatchKeyEvent(event)
        }
        return true

    }

    /**
     * Handles results from SubscriptionActivity. Only result 2002 is acted on: an upsell purchase
     * re-runs fetchData, a failed upsell closes the player, and a non-upsell result records
     * isAdPurchaseComplete before closing.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data

        if (resultCode == 2002) {
            if (data?.getStringExtra("upsellType") != null) {
                if (data.getBooleanExtra("purchase_complete", false)) {
                    fetchData()
                } else {
                    finish()
                }
            } else {
                data?.let { isAdPurchaseComplete = it.getBooleanExtra("purchase_complete", false) }
                finish()
            }
        }
    }

    /**
     * Saves the position and stops concurrency listening before packing the result. The caller
     * receives 2001 with histories, episodes and the purchase flag, or 2002 with only
     * isAdPurchaseComplete when an ad purchase completed.
     */
    override fun finish() {
        PlayerConcurrentHelper.pauseSnapshotListener()
        saveHistory()
        val intent = Intent()
        intent.putExtra("histories", histories)
        intent.putExtra("lastEpisode", currentEpisode as Parcelable?)
        intent.putExtra("nextEpisode", nextEpisode as Parcelable?)
        intent.putExtra("showPurchaseDialog", showPurchaseDialog)
        setResult(2001, intent)

        if (isAdPurchaseComplete) {
            val intent = Intent()
            intent.putExtra("isAdPurchaseComplete", isAdPurchaseComplete)
            setResult(2002, intent)
        }
        if (lpUtil != null) lpUtil!!.stopTimer()
        super.finish()
    }

    override fun syncTheme(appTheme: MyAppTheme) {

    }

    /**
     * Called before every player build. The previous listener is paused first so that only the
     * current video is registered. Non-free videos with a known customer publish a pending watch
     * status for this device and install the kick-out handler.
     */
    fun setConcurrentControl() {
        PlayerConcurrentHelper.pauseSnapshotListener()

        if (this.videoCheckout?.videoStage != "free") {
            customer?.let {
                Timber.d("[ConcurrentControl] vod concurrent count: ${it.concurrentCountForStb}")
                val videoWatchedStatus = VideoWatchedStatus(
                    userId = it.id,
                    deviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID),
                    deviceType = "android_tv",
                    maxConcurrentCountForStb = it.concurrentCountForStb ?: 0,
                    status = "pending",
                    contentId = programmeDetails?.programmeId?.toInt(),
                    contentType = "programme",
                    titleTc = programmeDetails?.nameTc ?: "",
                    titleEn = programmeDetails?.nameEn ?: ""
                )
                // Shared state on the helper: the status and listener set here replace those of
                // any earlier video.
                PlayerConcurrentHelper.videoWatchedStatus = videoWatchedStatus
                PlayerConcurrentHelper.concurrentListener = (object: PlayerConcurrentHelper.ConcurrentListener {
                    // On kick-out, position is saved before the player is force-stopped and both
                    // fragments are removed. tvbVideoFragment is cleared so later callbacks and
                    // key handling see no player. The upsell lookup then feeds the
                    // upsellTypesAndWatchedStatus dialog.
                    override fun onKickedOutUser(status: VideoWatchedStatus?) {
                        saveHistory()

                        tvbVideoFragment?.let { tvbVideoFragment ->
                            tvbVideoFragment.playerFragment?.let { playerFragment ->
                                playerFragment.forceStop()
                                clearFragment(fragment = playerFragment as Fragment)
                            }

                            clearFragment(fragment = tvbVideoFragment)
                        }
                        tvbVideoFragment = null

                        viewModel.getAvailableUpsellTypes(status)
                    }
                })
            }
        }
    }
}
