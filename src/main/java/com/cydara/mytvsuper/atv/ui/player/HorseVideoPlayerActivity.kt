/*
 * Plays one on-demand video. onCreate reads the checkout, item, episode, programme details and
 * subscription flag from the intent extras. Each time the stored customer is emitted, it resets
 * concurrent-viewing control, starts or refreshes the player fragment, and prepares a timed
 * video-start event. The bundle getter builds the player arguments by blocking on saved quality,
 * subtitle, audio, speed and advertising ID preferences, and sends a screen-open tracking event
 * each time it is read. Player status callbacks start and stop the event timer, hide episode
 * navigation and finish the activity on completion.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.Gone
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.databinding.ActivityHorseVideoPlayerBinding
import com.cydara.mytvsuper.atv.extension.isNeedVodStart
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import dagger.hilt.android.AndroidEntryPoint
import helper.LpApiHelper
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.VideoCheckoutResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class HorseVideoPlayerActivity : Hilt_HorseVideoPlayerActivity<ActivityHorseVideoPlayerBinding>(),
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {

    /**
     * Assigned only when the extras carry "videoCheckout". The bundle getter, setConcurrentControl
     * and onTvbPlayerChangeStatus all read it, so reaching them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoCheckout: VideoCheckoutResponse
    /**
     * Its ref, type and names feed the concurrency record, the analytics tags and the tracking
     * screen IDs. When it is null the string templates render "null", e.g. "VOD/null".
     */
    private var item: BasicFlipitem? = null
    var programmeDetails: ProgrammeDetailResponse? = null
    var currentEpisode: EpisodeObject? = null
    /**
     * Read from the "subscribed" extra and false when the key is absent. It picks "paid" or "free"
     * for every video stage tag in the bundle.
     */
    var subscribed = false

    /**
     * Created once by initializePlayer. Later customer emissions reuse it with fresh arguments
     * instead of replacing it.
     */
    private var tvbVideoFragment: TVBVideoFragment? = null

    private var lpUtil: LpUtil? = null

    /**
     * Reassigned on every customer emission, so the bundle tags and the initLpUtil check always
     * use the latest stored customer.
     */
    lateinit var customer: Customer

    /**
     * Passed to Utils.getEpisodeName when the bundle builds the asset name.
     */
    var titleOnly = false

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    /**
     * Theme changes are ignored by this screen.
     */
    override fun syncTheme(appTheme: MyAppTheme) {

    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHorseVideoPlayerBinding = ActivityHorseVideoPlayerBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector stays active for the activity's lifecycle, so every customer emission
        // repeats the whole setup: concurrency control is reset, the player gets a rebuilt bundle,
        // and initLpUtil may replace lpUtil.
        lifecycleScope.launch {
            customerDao.getCustomer().collect {
                // A null emission becomes a placeholder customer with id "-1", so later reads of
                // customer fields have a value.
                customer = it ?: Customer("-1")

                // Without a "videoCheckout" extra no player is created and videoCheckout stays
                // unassigned, yet initLpUtil still runs.
                intent?.extras?.getParcelable<VideoCheckoutResponse>("videoCheckout")?.let { checkout ->
                    videoCheckout = checkout
                    setConcurrentControl()
                    initializePlayer(checkout)
                }
                initLpUtil()
            }
        }
        // Each missing key leaves its field null, or false in the case of subscribed.
        intent.extras?.let {
            val itme = it.getParcelable<BasicFlipitem>("item")
            item = itme
        }
        intent.extras?.let {
            subscribed = it.getBoolean("subscribed")
        }
        intent.extras?.let {
            currentEpisode = it.getParcelable<EpisodeObject>("episode")
        }
        intent.extras?.let {
            val programmeDetails1 = it.getParcelable<ProgrammeDetailResponse>("programmeDetails")
            programmeDetails = programmeDetails1
            // Only an explicit true sets titleOnly; a null flag or missing details count as false.
            titleOnly = programmeDetails1?.isDisplayEpiTitleOnly == true
        }
    }

    /**
     * The first call builds the fragment with a fresh bundle, registers this activity as its
     * listener and places it in fragment_player. Later calls hand the existing fragment a new
     * bundle and ask it to re-read it and reinitialize, so the bundle getter and its tracking
     * event run once per call.
     */
    private fun initializePlayer(videoCheckout: VideoCheckoutResponse) {
        if (tvbVideoFragment == null) {
            val fragment = TVBVideoFragment()
            fragment.arguments = bundle
            fragment.setSuperNewUiPlayerListener(this)
            replaceFragment(
                R.id.fragment_player,
                fragment
            )
            tvbVideoFragment = fragment
        } else {
            tvbVideoFragment!!.arguments = bundle
            tvbVideoFragment!!.updateBundle()
            tvbVideoFragment!!.initPlayer()
        }
    }

    /**
     * The timer is created only when three checks pass: lpActivityIsErr does not flag the last
     * VIDEO_START code, the customer needs a VOD start, and lp_enable_v_start is "1". Otherwise
     * lpUtil keeps its previous value, which is null the first time.
     */
    private fun initLpUtil() {
        if (!LpUtil.lpActivityIsErr(LpUtil.LP_VODSTART_LAST_CODE)
            && customer.isNeedVodStart() && getString(R.string.lp_enable_v_start) == "1"
        ) {
            // The resource holds seconds, and LpUtil receives milliseconds; for example "30"
            // becomes 30000L.
            val duration =
                getString(R.string.lp_duration_for_video_start_second).toInt()

            // Programme tags are split by type into comma-joined English names. Two main_cat tags
            // "A" and "B" give mainCat "A,B"; tags of any other type are ignored, and no tags
            // leave both strings empty.
            var mainCat = StringBuffer()
            var category = StringBuffer()
            programmeDetails?.tags?.forEach {
                if (it.type == "main_cat") {
                    if (mainCat.isNotEmpty()) mainCat.append(",")
                    mainCat.append(it.nameEn)
                } else if (it.type == "category") {
                    if (category.isNotEmpty()) category.append(",")
                    category.append(it.nameEn)
                }
            }
            // When the timer fires, it sends a VIDEO_START event with the programme and episode
            // IDs. A null ID is sent as the string "null" through toString().
            lpUtil = LpUtil(duration * 1000L) {
                LpApiHelper.checkInLpEvent(ContextWrapper(SuperApplication.instance),
                    gone.getBossId(),
                    LpApiHelper.Companion.LPEvent.VIDEO_START,
                    "VOD",
                    null,
                    programmeDetails?.programmeId.toString(),
                    currentEpisode?.episodeId.toString(),
                    mainCat.toString(),
                    category.toString()) {
                    // The stored code is what lpActivityIsErr checks on the next initLpUtil call.
                    // A null response leaves the previous code unchanged.
                    if (it != null) {
                        LpUtil.LP_VODSTART_LAST_CODE = it.code
                    }
                    Timber.d("videoStart finish code : ${it?.code}, msg:${it?.message}")
                }
            }
        }
    }

    /**
     * Builds a new Bundle on every access, reading the user token and all preferences afresh. This
     * means a refreshed player picks up settings changed since the last build.
     */
    private val bundle: Bundle
        get() {
            val bundle = Bundle()
            val headers = hashMapOf("cookie" to "")
            val headersDRM = hashMapOf(
                "X-Service-ID" to "super",
                "X-User-Token" to gone.userToken,
                "X-Client-Platform" to "android_tv"
            )
            bundle.putSerializable("headers", headers)
            bundle.putSerializable("drm_headers", headersDRM)
            // The license request address ends with the checkout's contentId, so each checkout
            // gets its own license.
            bundle.putString(
                "licenseUrl",
                "https://drm.example/wvproxy/mlicense?contentid=" + videoCheckout.contentId
            )

            // Ad tag URIs are passed as empty strings.
            bundle.putString("preroll_ad_tag_uri", "")
            bundle.putString("midroll_ad_tag_uri", "")
            bundle.putString("liveroll_ad_tag_uri", "")

            bundle.putString("drm_type", videoCheckout.drm)
            bundle.putBoolean("isLive", false)
            bundle.putParcelableArrayList(
                "subtitles",
                ArrayList(videoCheckout.subtitles)
            )

            // runBlocking holds the calling thread until the first value of each DataStore flow
            // arrives, so the bundle is complete before it is returned.
            runBlocking {

                var quality = ""

                val savedQuality = DataStoreManager(this@HorseVideoPlayerActivity).getFromDataStore(
                    DataStoreManager.QUALITY).first()

                // A saved quality wins only if some profile has that exact quality; otherwise the
                // first profile's path and quality are used. With profiles [SD, HD], a saved "HD"
                // picks HD, while a saved "4K" falls back to SD, and the quality label then reads
                // "SD".
                var url = if (savedQuality != null) {

                    quality = savedQuality

                    videoCheckout.profiles.firstOrNull {
                        it.quality == savedQuality
                    }?.streamingPath
                } else null


                if (url == null) {
                    url = videoCheckout.profiles.firstOrNull()?.streamingPath
                    quality = videoCheckout.profiles.firstOrNull()?.quality!!
                }


                bundle.putString("uri", url)


                // With no saved subtitle, "tc" is used.
                val subtitle =
                    DataStoreManager(this@HorseVideoPlayerActivity).getFromDataStore(
                        DataStoreManager.SUBTITLE).first()
                        ?: "tc"

                bundle.putString("subtitle",
                    subtitle.toString())

                val audio = DataStoreManager(this@HorseVideoPlayerActivity).getFromDataStore(
                    DataStoreManager.AUDIO).first()
                // The "audio" key is left out when nothing is saved, so the fragment falls back to
                // its own default.
                if (audio != null) {
                    bundle.putString("audio", audio)
                }
                // A stored speed is cast to Int?, and 1 is used when none is saved.
                bundle.putInt("speed", DataStoreManager(
                    this@HorseVideoPlayerActivity).getFromDataStore(
                    DataStoreManager.SPEED).first() as Int?
                    ?: 1)
                // The asset name joins the item's nameTc, "_" and the episode name; for example,
                // item "X" with episode name "E1" gives "X_E1".
                bundle.putString("youboraAssetName",
                    "${item?.nameTc}${currentEpisode?.let {
                        "_" + Utils.getEpisodeName(titleOnly, it, language)
                    }}")

                val advertisingId = DataStoreManager(this@HorseVideoPlayerActivity).getFromDataStore(
                    DataStoreManager.ADID).first()
                    ?: "00000000-0000-0000-0000-000000000000"
                // The two tag maps differ only in UUID4. On the A20 model it repeats the device
                // ID; on every other model it takes AdManager.advertisingId.
                if (android.os.Build.MODEL == "A20") {
                    val youboraTags = hashMapOf(
                        "deviceId" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
                        "UUID4" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
                        "network_type" to Utils.getNetworkType(applicationContext),
                        "quality_label" to quality,
                        "app_ver" to "2.0.2",
                        "viewingPlatform" to customer.viewingPlatform,
                        "videoId" to item?.ref.toString(),
                        "drm" to videoCheckout.drm,
                        "profile_id" to customer.profileNumber,
                        "advertisingId" to advertisingId,
                        "video_stage" to if (subscribed) "paid" else "free",
                        "program" to item?.nameTc,
                        "user_level" to Utils.getMemberTypeDisplay(customer)
                    )
                    bundle.putSerializable(
                        "youboraTags",
                        youboraTags
                    )
                } else {
                    val youboraTags = hashMapOf(
                        "deviceId" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
                        "UUID4" to AdManager.advertisingId,
                        "network_type" to Utils.getNetworkType(applicationContext),
                        "quality_label" to quality,
                        "app_ver" to "2.0.2",
                        "viewingPlatform" to customer.viewingPlatform,
                        "videoId" to item?.ref.toString(),
                        "drm" to videoCheckout.drm,
                        "profile_id" to customer.profileNumber,
                        "advertisingId" to advertisingId,
                        "video_stage" to if (subscribed) "paid" else "free",
                        "program" to item?.nameTc,
                        "user_level" to Utils.getMemberTypeDisplay(customer)
                    )
                    bundle.putSerializable(
                        "youboraTags",
                        youboraTags
                    )
                }


                // These are per-playback tags handed to the fragment. playlistID and videoOrder
                // are fixed at 0 and 1, since a single video is played.
                val trackingTags = hashMapOf(
                    "scnID" to "VOD/${item?.nameTc}",
                    "scnLabel" to "video",
                    "type" to "playback",
                    "resID" to item?.nameTc,
                    "viewMode" to "others",
                    "streamType" to "vod",
                    "qualityLabel" to quality,
                    "videoStage" to if (subscribed) "paid" else "free",
                    "vodLength" to videoCheckout.duration,
                    "playlistID" to 0,
                    "videoOrder" to 1
                )

                bundle.putSerializable(
                    "trackingTags",
                    trackingTags
                )

                // The scnOpen event is a side effect of building the bundle, so it is sent once
                // per initializePlayer call, not once per activity.
                val customMap = hashMapOf(
                    "scnID" to "VOD/${item?.nameEn}",
                    "scnLabel" to "vod",
                    "type" to "video",
                    "label" to "view",
                    "resID" to "VOD/${item?.nameEn}",
                    "viewMode" to "others",
                    "streamType" to "vod",
                    "videoStage" to if (subscribed) "paid" else "free"
                )
                TrackingManager.customEvent("scnOpen", customMap)
            }

            return bundle
        }

    /**
     * Player actions, errors and share requests are not handled by this activity.
     */
    override fun onTvbPlayerAction(
        playerAction: BaseVideoPlayerFragment.PlayerAction,
        vararg objects: Any?,
    ) {
    }

    override fun onTvbPlayerError(
        playerStatus: BaseVideoPlayerFragment.PlayerStatus,
        vararg objects: Any?,
    ) {
    }

    override fun onTvbPlayerShareToSocialNetwork(vararg objects: Any?) {
    }

    override fun onTvbPlayerChangeStatus(
        playerStatus: BaseVideoPlayerFragment.PlayerStatus,
        vararg objects: Any?,
    ) {
        when (playerStatus) {
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_START -> {
                // The concurrency trace runs only for non-free videos, matching
                // setConcurrentControl, which registers a listener only in that case.
                if (videoCheckout.videoStage != "free") {
                    PlayerConcurrentHelper.traceVideoPlayerState(false)
                }
                // Next- and previous-episode buttons are hidden because this activity plays a
                // single video.
                tvbVideoFragment?.playerFragment?.setUIStatus(
                    VideoPlayerUIComponent.NEXT_EPISODE_BUTTON,
                    DisplayStatus.HIDE
                )
                tvbVideoFragment?.playerFragment?.setUIStatus(
                    VideoPlayerUIComponent.PREVIOUS_EPISODE_BUTTON,
                    DisplayStatus.HIDE
                )

            }
            // The video-start timer runs only during main-video playback; pause, ad error and ad
            // end stop it. When initLpUtil skipped creation, lpUtil is null and these calls do
            // nothing.
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PLAY -> {
                lpUtil?.startTimer()
            }
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PAUSE -> {
                lpUtil?.stopTimer()
            }
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION -> {
                // The concurrency listener is paused before finishing, so it stops reporting for a
                // video that has ended.
                PlayerConcurrentHelper.pauseSnapshotListener()
                finish()
            }
            BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_ERROR -> {
                lpUtil?.stopTimer()
            }
            BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_END -> {
                lpUtil?.stopTimer()
            }
            else -> {
                Timber.d("onTvbPlayerChangeStatus: ${playerStatus.name}")
            }
        }
    }

    /**
     * While an in-stream ad plays or isUShapeShowing is true, the fragment is skipped and default
     * dispatch runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        tvbVideoFragment?.let {
            if (it.isInStreamAdPlaying!!) return super.dispatchKeyEvent(event)
            if (it.isUShapeShowing!!) return super.dispatchKeyEvent(event)
        }
        // Back first hides the player controller, then falls through to default handling, which
        // can close the activity.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            tvbVideoFragment?.playerFragment?.setUIStatus(
                VideoPlayerUIComponent.PLAYER_UICONTROLLER,
                DisplayStatus.HIDE_UICONTROLLER
            )
            return super.dispatchKeyEvent(event)
        }

        // The fragment gets first chance at every key. If it does not consume the event, only
        // ACTION_DOWN events and DPAD_CENTER reach default dispatch. Any other unconsumed event,
        // such as a DPAD_LEFT release, is reported as handled by returning true.
        if (tvbVideoFragment?.dispatchKeyEvent(event) != true
            && (event.action == KeyEvent.ACTION_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return super.dispatchKeyEvent(event)
        } else {
            return true
        }
    }

    /**
     * Set how the player should behave in case of concurrent restrictions.
     * Register event listener to handle the event and display according pop-up.
     */
    private fun setConcurrentControl() {
        // The listener is paused on every call before any re-registration, so a free video leaves
        // it paused.
        PlayerConcurrentHelper.pauseSnapshotListener()
        if (videoCheckout.videoStage != "free") {
            val uid = customer.id
            val deviceId = android.provider.Settings.Secure.getString(
                contentResolver, android.provider.Settings.Secure.ANDROID_ID
            )
            // A missing limit becomes 0 and a missing name or type becomes "". ref is kept only if
            // it is an Int, otherwise null. The status starts as "pending".
            val concurrentMaxCount = customer.concurrentCountForStb ?: 0
            val ref = item?.ref as? Int
            val type = item?.type ?: ""
            val nameTc = item?.nameTc ?: ""
            val nameEn = item?.nameEn ?: ""
            val videoWatchedStatus = VideoWatchedStatus(
                uid,
                deviceId,
                "android_tv",
                concurrentMaxCount,
                "pending",
                ref,
                type,
                nameTc,
                nameEn
            )
            PlayerConcurrentHelper.videoWatchedStatus = videoWatchedStatus
            // This replaces any earlier listener. On kick-out it stops playback and shows a dialog
            // that cannot be cancelled, whose only button finishes the activity.
            PlayerConcurrentHelper.concurrentListener = (object : PlayerConcurrentHelper.ConcurrentListener {
                override fun onKickedOutUser(videoWatchedStatus: VideoWatchedStatus?) {
                    tvbVideoFragment?.playerFragment?.forceStop()
                    showOneBtnDialog(PlayerConcurrentHelper.getPopUpHint(this@HorseVideoPlayerActivity, videoWatchedStatus),
                        btn1Action = {
                            finish()
                        },
                        isCancelable = false)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pausing again here also covers exits that do not go through completion or the kick-out
        // dialog, such as Back.
        PlayerConcurrentHelper.pauseSnapshotListener();
    }
}
