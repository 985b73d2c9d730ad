package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.cydara.gone.Gone
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.view.FilteredChannelListVerticalGridView
import com.cydara.stb.sniper.SniperManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.bumptech.glide.Glide
import com.cydara.media.config.LikeSumShareConfig
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isNeedVodStart
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.view.LoadingDialog
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.player.RemoteConfigAdManager
import kotlinx.coroutines.launch
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.cydara.likesumshare.model.ChatRoomData
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import android.view.KeyEvent
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import java.math.BigDecimal
import android.os.Build
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.model.SerializableMap
import com.cydara.mytvsuper.atv.player.AdManager
import java.io.Serializable
import android.provider.Settings
import com.google.gson.JsonParser
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimerTask
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.cydara.mytvsuper.atv.model.ChannelPreview
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.timelogmanager.info.AdEventPoint
import java.util.Date
import android.os.Parcelable
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.player.kickOutTimerForLive as kickOutTimerForLiveCall

/**
 * Hilt entry point whose base class inflates the binding returned by getBindingInflater. Through
 * the listener interfaces, the player fragment reports status changes and actions, the
 * channel-list presenter reports clicks through onClickItem, and EPG cells report picks through
 * onEpgItemClick.
 */
@AndroidEntryPoint
class LivePlayerActivity :
    Hilt_LivePlayerActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>,
    EpgCellNewFragment.EpgCallBack {

    /**
     * Non-null only while showEpgFragment has the EPG panel open; while it is set,
     * dispatchKeyEvent sends every key to it first, updateChannelUI skips the channel banner and
     * getBundle passes isEpg as true.
     */
    private var epgFragment : EpgFragment? = null
    internal val viewModel : LivePlayerViewModel by viewModels()
    /**
     * Holds the two debounce subscriptions created in the field initializers below and both stages
     * of the VOD-live kick-out timer; onDestroy disposes it, which stops all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only by showChannelDetail, so code outside that path checks isInitialized before
     * using it.
     */
    private lateinit var livePlayerFragment : LivePlayerFragment

    /**
     * Full channel list shown by showChannelList; stays uninitialized when
     * SuperApplication.channels is empty during init.
     */
    private lateinit var channelAdapter: ArrayObjectAdapter
    /**
     * Holds one FilterChannelItem per channel; filterChannelList sets each item's visibility to
     * mark whether it matches the typed number, and the inactivity handler counts the visible
     * ones.
     */
    private lateinit var filteredChannelAdapter : ArrayObjectAdapter

    // After user inactivity, hide the channel list and auto-select the channel if exactly one matches the typed number
    private var userActiveSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>().apply {
        // Runs while the activity object is being constructed, so disposables must be declared
        // above this field; the lambda only reads tvbVideoFragment and the adapter later, on the
        // main thread. debounce emits only after 5000 ms pass with no new onNext, and each push
        // from onUserInteraction, showChannelList or showChannelNumLayout restarts that wait.
        disposables.add(
            debounce(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (tvbVideoFragment?.getIsChannelListShown() == true) {
                        hideChannelList()
                    }
                    if (tvbVideoFragment?.isChannelNumShown() == true) {
                        if (::filteredChannelAdapter.isInitialized) {
                            var visibleCount = 0
                            var channel: ChannelObject? = null
                            // Stops at the second visible item, since only a single match is
                            // selected. Example: typed "8" with channels 81 and 83 both visible
                            // gives visibleCount 2 and nothing is chosen; typed "81" leaving only
                            // 81 visible gives 1 and switches to it. The playing channel never
                            // counts, because filterChannelList always hides it.
                            for (i in 0 until filteredChannelAdapter.size()) {
                                val item = filteredChannelAdapter.get(i) as? FilterChannelItem
                                if (item != null && item.visibility == View.VISIBLE) {
                                    channel = item.channelObject
                                    visibleCount++
                                }
                                if (visibleCount > 1) {
                                    break
                                }
                            }
                            if (visibleCount == 1 && channel != null) {
                                onClickItem(channel)
                            }
                        }
                        // Runs whether or not a channel was selected, so the number entry always
                        // closes after 5 s without input.
                        hideChannelNumLayout()
                    }
                }
        )
    }
    /**
     * Collapses a burst of digit presses into one filterChannelList call 500 ms after the last
     * change; observeOn moves it to the main thread because it touches the adapter and the list
     * view. Declared after disposables for the same initialization-order reason as the subject
     * above.
     */
    private var filterChannelListSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>().apply {
        disposables.add(
            debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    filterChannelList()
                }
        )
    }
    /**
     * Set only for the duration of one filterChannelList pass.
     */
    private var isFiltering = false
    /**
     * A java.util.Timer, whose task fires on the timer's own thread, which is why
     * kickOutTimerForLive hops back through lifecycleScope; cancelled on each reschedule and in
     * onDestroy.
     */
    private var liveKickOutTimer : Timer? = null
    /**
     * Recreated for every checkout when the video-start conditions hold; started on
     * MAIN_VIDEO_PLAY and stopped on pause, ad start, ad end, ad error and destroy.
     */
    private var lpUtil: LpUtil? = null
    /**
     * Shared by the 4-hour and 30-hour count-down dialogs; only the one created last can be
     * cancelled by the buttons and by onDestroy.
     */
    private var kickOutCountDownTimer: CountDownTimer? = null
    /**
     * Snapshot of SuperApplication.channels taken in init; every lookup by networkCode in this
     * class searches this list.
     */
    private var channels:List<ChannelObject> = listOf()
    /**
     * Set only from the vodLive intent extra; its isVodLive result chooses the VOD-live kick-out
     * path, the liveStartTime argument and the vodlive labels in tracking.
     */
    private var vodLive: BasicFlipitem? = null
    /**
     * Set by the subscriptions observer when the list holds a channel with the current
     * networkCode; onClickItem changes networkCode but leaves this value until subscriptions emit
     * again.
     */
    var currentChannel: ChannelObject? = null
    private var kickOutPopUp: PopUpFragment? = null
    var show4kPopUp = true
    /**
     * When it holds enablePreviewHDR false, the checkout observer shows the detail page instead of
     * going on to playback; its channelPreview is stored once PREVIEW_STARTED arrives.
     */
    var previewHdrData: PreviewHdrData? = null
    /**
     * These three flags mark a kick-out pop-up that fell due while an ad was playing; the ad end
     * and ad error branches clear and show the first set flag in the order 4hr, 24hr, 30hr,
     * leaving the others for a later ad end.
     */
    var isDisplayPopUp4hr = false
    var isDisplayPopUp30hr = false
    private var isDisplayPopUp24hr = false
    @Inject
    lateinit var channelPreviewManager : ChannelPreviewManager
    @Inject
    lateinit var gone: Gone
    private var vodLiveKickOutTimer: Disposable? = null
    private var previewEndPopUp: PopUpFragment? = null
    private var previewEndPopUpTimer: CountDownTimer? = null
    /**
     * Seconds shown in the 4-hour count-down; kickOutTimerForLive overwrites it from remote config
     * whenever parsing reaches that field.
     */
    private var countDownSec = 30
    /**
     * The video fragment; null means no player is attached. onClickItem, the entitlement-error
     * path and showChannelDetailForPreview set it to null, and the next initializePlayer call
     * creates a new one.
     */
    var tvbVideoFragment: TVBVideoFragment? = null
    /**
     * Built in goToPurchase and sent both to the subscription screen and in the btnClick tracking
     * event, so the two carry the same id.
     */
    private var randomPurchaseId = ""
    /**
     * Reset to false on each subscriptions emission and set true only when the customer holds an
     * item without an upgrade offer; it picks the paid or free tracking labels, gates the leave
     * confirmation in onBackPressed and feeds isChannelPreviewFlow.
     */
    var subscribed = false
    /**
     * Key of the channel being shown: read from the intent in init, replaced by onClickItem and
     * goToLivePlayer, and part of the stored subtitle and audio preference keys.
     */
    var networkCode: String? = null
    @Inject
    lateinit var customerDao: CustomerDao
    @Inject
    lateinit var errorCodeDao: ErrorCodeDao
    var customer : Customer? = null
    /**
     * Latest checkout from the view model; getBundle reads its content id, DRM type, time-shift
     * minutes and stream profiles, so it must be set before initializePlayer runs.
     */
    var channelCheckout: ChannelCheckoutResponse? = null
    private var purchaseFragment: PurchaseFragment? = null
    /**
     * Firestore listener handle; non-null means a listener is attached, and setupFlashSyncUwall
     * adds one only while this is null. The checkout observer and onDestroy remove it.
     */
    private var registration: ListenerRegistration? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLivePlayerBinding {
        return ActivityLivePlayerBinding::inflate
    }

    /**
     * Registered as a field so registration happens before the activity starts, which the Activity
     * Result API requires. Only result code 2002 is handled; any other code leaves the player as
     * it is.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 2002) {
                // A 2002 result without data closes the player.
                val intent = result.data
                if (intent != null) {
                    // Upsell path: a completed purchase refreshes entitlements, which reruns the
                    // subscriptions observer; any other outcome closes the player.
                    if (intent.getStringExtra("upsellType") != null) {
                        if (intent.getBooleanExtra("purchase_complete", false)) {
                            viewModel.getCustomerSubscriptions()
                        } else {
                            finish()
                        }
                    } else {
                        // isFinishPlayerAfterReturn defaults to true when the extra is missing, so
                        // only an explicit false keeps the player open, and then only the detail
                        // page's background and purchase button are reset.
                        if (intent.getBooleanExtra("purchase_complete", false)) {
                            viewModel.getCustomerSubscriptions()
                        } else if (intent.getBooleanExtra("isFinishPlayerAfterReturn", true)) {
                            finish()
                        } else if (::livePlayerFragment.isInitialized) {
                            livePlayerFragment.updateBackgroundAndPurchaseBtn(false)
                        }
                    }
                } else {
                    finish()
                }
            }
        }

    /**
     * init must run first because it fills channels, which the observers search; fetchData then
     * starts the customer flow whose results those observers handle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
        observeData()
        fetchData()
    }


    /**
     * Errors are logged and dropped. A snapshot is used only when it holds documents and a player
     * exists; each call converts the whole result set, not just the changes, and hands it to the
     * player.
     */
    private val fireStoreSnapShotListener = EventListener<QuerySnapshot> { querySnapshot, e ->
        if (e != null) {
            Timber.e("[fireStoreSnapShotListener] exception is found: " + e.message)
            return@EventListener
        } else if (querySnapshot != null && !querySnapshot.isEmpty && querySnapshot.documents.isNotEmpty() && tvbVideoFragment != null) {
            val adEventPoints = getFireStoreAdEventPoints(querySnapshot.documents)

            Timber.d("[fireStoreSnapShotListener] call player to updateFlashSyncUwall; querySnapshot.getDocuments().size(): ${querySnapshot.documents.size}")
            tvbVideoFragment!!.updateFlashSyncUwall(adEventPoints)
        }
    }

    /**
     * Stops everything that could still fire after destruction: the concurrency listener,
     * view-model work, the debounce and VOD-live subscriptions, the kick-out Timer, both
     * count-downs (whose onFinish would call finish), the Firestore listener and the video-start
     * timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayerConcurrentHelper.pauseSnapshotListener()
        viewModel.clearDisposable()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        liveKickOutTimer?.cancel()
        kickOutCountDownTimer?.cancel()
        previewEndPopUpTimer?.cancel()
        previewHdrData = null
        registration?.remove()
        registration = null
        lpUtil?.stopTimer()
    }

    private fun init() {

        // Reads the saved 4K pop-up preference, keeping the current value when none is stored.
        runBlocking {
            // runBlocking holds the main thread until the DataStore flow yields its first value.
            show4kPopUp = DataStoreManager(this@LivePlayerActivity).getFromDataStore(
                DataStoreManager.SHOW4KPOPUP
            ).first() as Boolean? ?: show4kPopUp
        }

        // The local copy shadows the field; only the field assignment below is seen by other
        // methods.
        val networkCode = intent.extras?.getString("networkCode")
        this.networkCode = networkCode

        // getParcelable returns null when the extra is absent, which leaves vodLive null and keeps
        // the plain live path.
        val vodLive = intent.extras?.getParcelable<BasicFlipitem>("vodLive")
        vodLive?.let {
            this.vodLive = vodLive
            binding.tvVodLiveName.text = vodLive.nameTc
        }

        // When the list is empty, none of the adapters or focus hooks below are set up, which is
        // why filteredChannelAdapter is checked with isInitialized elsewhere.
        channels = SuperApplication.channels
        if (channels.isNotEmpty()) {
            val presenter = SubMenuPresenter(this@LivePlayerActivity, language)
            // Lists of more than 12 channels use the looping adapter; showChannelList applies the
            // matching position offset for that case.
            channelAdapter = if (channels.size > 12) {
                LoopArrayObjectAdapter(presenter)
            } else {
                ArrayObjectAdapter(presenter)
            }
            val channelItemBridgeAdapter = ItemBridgeAdapter(channelAdapter)
            binding.rvChannelList.adapter = channelItemBridgeAdapter
            channelAdapter.addAll(0, channels)

            filteredChannelAdapter = ArrayObjectAdapter(presenter)
            // This local bridge adapter shadows the field of the same name, so the next line
            // reaches the field through this.
            val filteredChannelAdapter = ItemBridgeAdapter(filteredChannelAdapter)
            binding.rvFilteredChannelList.adapter = filteredChannelAdapter
            this.filteredChannelAdapter.addAll(0, channels.map { FilterChannelItem(it) })
            binding.rvFilteredChannelList.setFindFocusListener(object :
                FilteredChannelListVerticalGridView.FindFocusListener {
                // Focus moves up to the channel number only when no visible item lies above the selection.
                override fun onUpFocus(): View? {
                    // Example: with the selection at 4 and items 0 to 3 all hidden by the filter,
                    // tvChannelNum is returned; if any one of them is visible, null keeps the
                    // normal focus search in the list.
                    val position = binding.rvFilteredChannelList.selectedPosition
                    for (i in 0 until position)
                        (this@LivePlayerActivity.filteredChannelAdapter.get(i) as? FilterChannelItem)?.let {
                            if (it.visibility == View.VISIBLE)
                                return null
                        }
                    return binding.tvChannelNum
                }
            })

            // Scrolls the filtered list back to its first item whenever the number box gains
            // focus.
            binding.tvChannelNum.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    binding.rvFilteredChannelList.scrollToPosition(0)
            }
        }
        SniperManager.initAppString(applicationContext)
    }

    private fun observeData() {
        // Shows or dismisses the shared loading dialog for each value the view model posts.
        viewModel.loading.observe(this, {
            Timber.d("Loading = $it")
            if (it) {
                LoadingDialog.showLoading(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        })

        // Rebuilt on every update; the interactive bar is enabled only when the playing channel
        // number, as a string, appears in lssChannelList.
        viewModel.lssDataUpdate.observe(
            this,
            { likeSumShareData ->
                Timber.d("[lssTest] likeSumShareData update")
                if (likeSumShareData.lssChannelList.contains(currentChannel?.channelNo.toString())) {
                    val lssConfig =
                        LikeSumShareConfig().apply {
                            channelNo = currentChannel?.channelNo.toString()
                            // The backend URL comes from a JVM system property, with the given
                            // local address as the fallback.
                            connectionUrl = System.getProperty("backend.url", "http://127.0.0.1:8980")
                            platform = "android_tv"
                            profileName = customer?.profileName
                            profileIconId = customer?.profileIconId
                            profileIconList = likeSumShareData.profileIconMap
                            artistProfileIconList = likeSumShareData.artistProfileIconMap
                            userToken = gone.getUserToken()
                            timeIntervalBtwSendIconEvent = 5000L
                            // The %s placeholder takes the playing channel number.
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

        // Central routing point: runs for each entitlement update and decides between the purchase
        // detail page and a checkout for the channel named by networkCode. Without a networkCode
        // nothing happens.
        viewModel.subscriptions.observe(this, {
            subscribed = false
            // A channel missing from the local list skips this block and reaches the code-only
            // checkout request at the end.
            networkCode?.let { code ->
                channels.find { it.networkCode == code }?.let { channel ->
                    currentChannel = channel
                    val selectedChannel = channel
                    // When the channel's tags are null the let body is skipped and the observer
                    // returns without showing a page or requesting a checkout.
                    selectedChannel.tags?.filter { it.type == "subscription_tag" }
                        ?.let { selectedChannelSubscriptionTags ->
                            val sortedItem = Utils.subscribedItem(
                                it,
                                selectedChannelSubscriptionTags,
                                customer,
                                true
                            )
                            // A null sortedItem makes showUpgrade null, which is not false, so a
                            // non-preview channel with no matching item also lands on the detail
                            // page. The upgrade pop-up is requested only when showUpgrade is true
                            // and the customer is not on the STB platform.
                            if (!selectedChannel.isChannelPreview && sortedItem?.showUpgrade != false) {
                                binding.tvChannelName.visibility = View.GONE
                                var tags =
                                    selectedChannelSubscriptionTags.map { pack -> pack.nameEn }

                                showChannelDetail(
                                    selectedChannel,
                                    tags,
                                    sortedItem?.showUpgrade == true && !customer?.isSTBPlatform()!!
                                )
                            } else {
                                // Preview channels and entitled customers reach this branch;
                                // subscribed becomes true only for an entitled item with no
                                // upgrade, so preview viewers stay on the free path.
                                if (sortedItem != null && !sortedItem.showUpgrade) {
                                    subscribed = true
                                }
                                // loadPreviewHdrData is called before the checkout request so that
                                // previewHdrData can be read by the checkout observer.
                                lifecycleScope.launch {
                                    loadPreviewHdrData()
                                viewModel.channelCheckOutAndLSSData(
                                    this@LivePlayerActivity,
                                    selectedChannel.networkCode,
                                    selectedChannel.isHasIm,
                                    selectedChannel.channelNo.toString()
                                )
                                }
                            }
                        }
                    return@observe
                }
                // Fallback for a network code missing from the local channel list: checkout is
                // requested with the code alone.
                viewModel.channelCheckOutAndLSSData(this, code)
            }
        })

        // Each checkout resets the video-start timer, applies the preview gate, detaches the old
        // Firestore listener and shows the disclaimer before ChannelCheckoutAction runs.
        viewModel.channelCheckout.observe(this, { checkout ->
            Timber.d("video content id: ${checkout.contentId}")
            Timber.d("video drm type: ${checkout.drm}")
            channelCheckout = checkout
            // The video-start timer is built only when lpActivityIsErr reports false for
            // LP_VODSTART_LAST_CODE, the customer needs it and the resource flag reads "1".
            // Duration example: a resource value of 30 gives 30 * 1000 = 30000 ms.
            if (!LpUtil.Companion.lpActivityIsErr(LpUtil.LP_VODSTART_LAST_CODE) && customer?.isNeedVodStart() == true && getString(
                    R.string.lp_enable_v_start
                ) == "1"
            ) {
                // Stops the previous timer first so two never run at once.
                lpUtil?.stopTimer()
                lpUtil = null
                val vodStartMills: Long =
                    getString(R.string.lp_duration_for_video_start_second).toInt() * 1000L
                lpUtil =
                    LpUtil(vodStartMills, LpVideoStartEventAction(this))
            }

            previewHdrData?.let {
                // Preview viewing is not allowed this time: the detail page replaces playback and
                // the rest of the observer is skipped.
                if (!it.enablePreviewHDR) {
                    showChannelDetailForPreview(false)
                    return@observe
                }
            }

            // Detaching here lets setupFlashSyncUwall, called again on MAIN_VIDEO_PLAY, attach a
            // listener for the new channel.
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
            // The delay is 5000 ms when a disclaimer exists and 0 otherwise, so
            // ChannelCheckoutAction always runs from this block, and only after the disclaimer has
            // been shown for its full time.
            binding.ivDisclaimerImage.delayOnLifecycle(
                if (checkout.disclaimerImage != null) 5000L else 0L
            ) {
                binding.ivDisclaimerImage.visibility = View.GONE
                Glide.with(binding.ivDisclaimerImage)
                    .asBitmap()
                    .load("")
                    .into(binding.ivDisclaimerImage)
                ChannelCheckoutAction(this@LivePlayerActivity, checkout).invoke(this)
            }
        })

        // pair.first lists the upsell types and pair.second is the watched status used for the
        // hint text. A stb_multi_view upsell offers leaving or buying; if that dialog is not
        // shown, or no such upsell exists, a one-button leave dialog appears. Neither dialog can
        // be cancelled, so the viewer must leave or go to purchase.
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
                    GoToPurchaseAction(this, it),
                    isCancelable = false
                )
                if (twoButtonDialog != null) {
                    return@observe
                }
            }
            // no multi-view upsell, or its dialog was not shown: use 1 btn
            val popUpMessage = PlayerConcurrentHelper.getPopUpHint(this, pair.second)
            showOneBtnDialog(
                popUpMessage,
                btn1Action = {
                    finish()
                },
                isCancelable = false
            )
        })
        // The three listed codes send the viewer to the purchase detail page and drop the player
        // reference; every other error shows a dialog whose text comes from checkoutErrorMessage,
        // or the default string when that is null or empty.
        viewModel.error.observe(
            this,
            {
                Timber.d("live player error : ${it.code}")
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
                    // runBlocking waits on the main thread for the message lookup.
                    val errorMessage = runBlocking {
                        checkoutErrorMessage(it)
                    }
                    showOneBtnDialog(
                        if (errorMessage.isNullOrEmpty()) getString(R.string.checkout_error_default) else errorMessage,
                        getString(R.string.button_confirm),
                        CheckoutErrorAction(it, this),
                        isCancelable = false
                    )
                }
            }
        )
    }

    /**
     * Collects the customer flow for the life of lifecycleScope; null emissions are skipped.
     */
    private fun fetchData() {
        var isLoad = true
        lifecycleScope.launch {
            customerDao.customer.collect {
                customer = it
                if (it != null) {
                    // A fresh BooleanRef copies isLoad on each emission, so FetchDataCollector
                    // sees true only for the first non-null customer and false afterwards.
                    FetchDataCollector(this@LivePlayerActivity, kotlin.jvm.internal.Ref.BooleanRef().apply { element = isLoad }).emit(it)
                    // only set up the flash sync wall on the first emission
                    if (isLoad) {
                        isLoad = false
                        // After the first emission the Firestore hook-up is left to
                        // MAIN_VIDEO_PLAY, which calls setupFlashSyncUwall again.
                        setupFlashSyncUwall()
                    }
                }
            }
        }
    }


    /**
     * The VOD-live title is scheduled to hide after 5 s in every case; the banner below is skipped
     * while the EPG panel is open.
     */
    fun updateChannelUI() {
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
                        // Display numbers shorter than three characters get one leading zero: 81
                        // becomes "081", 5 becomes "05", and 123 stays "123".
                        val channelNumber =
                            if (it.channelDisplayNo.toString().length >= 3) "${it.channelDisplayNo}" else "0${it.channelDisplayNo}"
                        // The name follows the app language: Chinese uses nameTc, any other
                        // language uses nameEn.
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


    /**
     * A player height other than MATCH_PARENT means the EPG layout has shrunk it, so Back first
     * closes the EPG. A subscribed viewer with a player gets a leave confirmation; anyone else
     * leaves at once.
     */
    override fun onBackPressed() {
        if (epgFragment?.takeIf { it.isAdded && it.isVisible && binding.fragmentPlayer.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT } != null) {
            showEpgFragment(false)
        } else if (subscribed && tvbVideoFragment != null) {
            this.showTwoBtnDialog(
                msg = getString(R.string.leave_alert),
                btn2Text = getString(R.string.button_cancel),
                btn1Text = getString(R.string.button_confirm),
                btn1Action = {
                    finish()
                },
                isCancelable = true
            )
        } else {
            super.onBackPressed()

        }
    }

    /**
     * Maps each player state to its effects on timers, overlays and pop-ups; states not listed are
     * ignored.
     */
    override fun onTvbPlayerChangeStatus(
        playerStatus: BaseVideoPlayerFragment.PlayerStatus,
        vararg objects: Any?
    ) {
        Timber.d("[onTvbPlayerChangeStatus] start; playerStatus: $playerStatus, objects: ${Utils.printObjectArray(objects)}}")

        when (playerStatus) {
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_START -> {
                // Concurrency tracing is skipped for free content.
                if (channelCheckout?.videoStage != "free") {
                    PlayerConcurrentHelper.traceVideoPlayerState(false)
                }
                tvbVideoFragment?.setLiveListener(this)
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION -> {
                PlayerConcurrentHelper.pauseSnapshotListener()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PLAY -> {
                // Only tried when the remote-config ad check wants the L-shape ad;
                // setupFlashSyncUwall itself does nothing when a listener is already attached.
                if (RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.AdType_LShape, true))
                    setupFlashSyncUwall()

                // check if contains lss live channel no
                if (viewModel.lssData.lssChannelList.contains(currentChannel?.channelNo.toString())) {
                    tvbVideoFragment?.toggleLikeSumShareIcon(true)
                } else {
                    tvbVideoFragment?.playerFragment?.clearLSSConfig()
                    tvbVideoFragment?.toggleLikeSumShareIcon(false)
                }

                // Clears the action lock set by MAIN_VIDEO_END and onClickItem, and resumes the
                // video-start timer.
                tvbVideoFragment?.setIsLockAction(false)
                lpUtil?.startTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PAUSE -> {
                lpUtil?.stopTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_END -> {
                tvbVideoFragment?.setIsLockAction(true)
            }

            BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_START -> {
                // Overlays are closed so nothing sits over the ad; the video-start timer pauses
                // until MAIN_VIDEO_PLAY starts it again.
                if (binding.rvChannelList.isVisible) hideChannelList()
                if (binding.clChannelNum.isVisible) hideChannelNumLayout()

                lpUtil?.stopTimer()
            }

            BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_END -> {
                // to display popup dialog after ad end
                when {
                    // Only the first set flag is used per ad end: with both 4hr and 30hr set, this
                    // ad end shows the 4-hour dialog and the next one shows the 30-hour dialog.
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

                // The timer stays stopped here as well; it restarts on the next MAIN_VIDEO_PLAY.
                lpUtil?.stopTimer()
            }
            // Same deferred pop-up handling as a normal ad end, so a failed ad does not lose a due
            // kick-out dialog.
            BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_ERROR -> {
                // to display popup dialog after ad error
                when {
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

    /**
     * Handles one-off player actions: controller visibility, stored track choices, deep links,
     * chat tracking, preview start and stop, and opening the EPG. Each branch that reads
     * objects[0] checks it first and ignores an empty or null argument.
     */
    override fun onTvbPlayerAction(
        playerAction: BaseVideoPlayerFragment.PlayerAction,
        vararg objects: Any?
    ) {
        if (playerAction == VideoPlayerAction.PLAYER_UI_CONTROLLER_SHOW) {
            binding.tvVodLiveName.visibility = View.VISIBLE
        } else if (playerAction == VideoPlayerAction.PLAYER_UI_CONTROLLER_HIDE) {
            binding.tvVodLiveName.visibility = View.GONE
        } else if (playerAction == VideoPlayerAction.CHANGE_SUBTITLE) {
            // Stores the chosen subtitle under the same per-profile, per-channel key that
            // getBundle reads, so the next player start on this channel restores it.
            if (objects.isNotEmpty() && objects[0] != null) {
                lifecycleScope.launch {
                    DataStoreManager(this@LivePlayerActivity).saveToDataStore(
                        stringPreferencesKey("" + customer?.profileId + "-" + networkCode + "-subtitle"),
                        objects[0] as String
                    )
                }
            }
        } else if (playerAction == VideoPlayerAction.CHANGE_AUDIO) {
            // The audio choice is stored the same way as the subtitle above.
            if (objects.isNotEmpty() && objects[0] != null) {
                lifecycleScope.launch {
                    DataStoreManager(this@LivePlayerActivity).saveToDataStore(
                        stringPreferencesKey("" + customer?.profileId + "-" + networkCode + "-audio"),
                        objects[0] as String
                    )
                }
            }
        } else if(playerAction == VideoPlayerAction.UNILINK_CLICK){
            if (objects.isNotEmpty() && objects[0] != null) {
                Timber.d("UNILINK_CLICK: "+objects[0])
                // Three link kinds: links with account/subscription open the subscription screen
                // only when they carry a subscription_tags parameter; links without programme/ are
                // taken as channel links; the rest are programme links.
                if(objects[0].toString().contains("account/subscription")){
                    val subscriptionTagList = ArrayList<String>()
                    Uri.parse(objects[0] as String).getQueryParameter("subscription_tags")?.let {
                        subscriptionTagList.add(it)
                        startForResult.launch(SubscriptionActivity.getIntentForSubscriptionActivityFromLivePlayer(this, subscriptionTagList, true))
                    }
                }else if(!objects[0].toString().contains("programme/")) {
                    // The last path segment is read as a channel number: a link ending in /81
                    // looks up the channel whose channelNo equals 81 and opens a new player for
                    // its network code; no matching channel opens nothing.
                    val channelNo =objects[0].toString().substringAfterLast("/")
                    var network = SuperApplication.channels.find { it.channelNo == channelNo.toBigDecimalOrNull() }?.networkCode
                    if(!network.isNullOrEmpty()) {
                        startActivity(
                            Intent(this, LivePlayerActivity::class.java).apply{
                                putExtra("networkCode", network)
                            }
                        )
                    }
                }else{
                    // A programme link opens the detail screen with the extracted id as an Int; an
                    // empty id opens nothing.
                    val programmeId = Utils.getProgrammeIdFromUniLink(objects[0].toString())
                    if(programmeId.isNotEmpty()){
                        startActivity(
                            Intent(this, NewVideoDetailsActivity::class.java).apply {
                                putExtra("programmeId", programmeId.toInt())
                            }
                        )
                    }
                }
            }
        } else if (playerAction == VideoPlayerAction.LIKE_SUM_SHARE_SHOW) {
            if (objects.isNotEmpty() && objects[0] != null) {
                val chatRoomData = objects[0] as ChatRoomData
                Timber.d("LIKE_SUM_SHARE_SHOW chatRoomData is :${chatRoomData}")
                // Tracking labels follow the current state: vodlive only when the VOD-live item
                // reports isVodLive, and paid only when subscribed is true.
                val map = hashMapOf<String, Any?>(
                    "scnID" to chatRoomData.roomId,
                    "scnLabel" to chatRoomData.roomName,
                    "type" to "chatroom",
                    "label" to "view",
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (vodLive != null && vodLive!!.isVodLive()) "vodlive" else "live",
                    "videoStage" to
                            if (subscribed) "paid"
                            else "free",
                )
                TrackingManager.customEvent(
                    "scnOpen",
                    map
                )
                Timber.d("scnOpen in LIKE_SUM_SHARE_SHOW : $map ")
            }
        }else if(playerAction == VideoPlayerAction.PREVIEW_STARTED){
            // Stores the preview record held in previewHdrData once the preview actually begins;
            // nothing is stored when there is no preview data.
            previewHdrData?.channelPreview?.let { channelPreview ->
                lifecycleScope.launch {
                    Timber.d("Channel Preview onTvbPlayerAction: PREVIEW_STARTED")
                    channelPreviewManager.updateChannelPreview(channelPreview)
                }
            }
        }else if(playerAction == VideoPlayerAction.PREVIEW_STOPPED){
            Timber.d("Channel Preview onTvbPlayerAction: PREVIEW_STOPPED")
            // Showing the pop-up also starts the 10-second timer that closes it.
            showPreviewEndPopUp()
        }else if(playerAction == VideoPlayerAction.SHOW_EPG){
            showEpgFragment(true)
        }
    }

    /**
     * Opening the number entry closes the channel list, resets the filtered list to the top and
     * focuses the number box after 100 ms; both subjects are pushed so the filter runs and the
     * 5-second inactivity wait starts.
     */
    override fun showChannelNumLayout(number: String) {
        hideChannelList()
        binding.rvFilteredChannelList.scrollToPosition(0)
        binding.clChannelNum.visibility = View.VISIBLE
        binding.tvChannelNum.text = number
        binding.tvChannelNum.delayOnLifecycle(100, block = ShowChannelNumFocus())
        filterChannelListSubject.onNext(true)
        userActiveSubject.onNext(true)
    }

    /**
     * Appends the digit; the filter runs once, 500 ms after the last change.
     */
    override fun addNumberToChannelNum(number: String) {
        binding.tvChannelNum.text = binding.tvChannelNum.text.toString() + number
        filterChannelListSubject.onNext(true)
    }

    /**
     * dropLast on empty text leaves it empty; with no typed digits every channel matches, so all
     * but the playing one become visible.
     */
    override fun removeNumberFromChannelNum() {
        binding.tvChannelNum.text = binding.tvChannelNum.text.toString().dropLast(1)
        filterChannelListSubject.onNext(true)
    }

    /**
     * Also clears the player fragment's flag so it stays in step with the hidden layout.
     */
    private fun hideChannelNumLayout() {
        binding.clChannelNum.visibility = View.GONE
        tvbVideoFragment?.setChannelNumShown(false)
    }

    /**
     * Runs the match on the main thread, where the adapter is bound and the typed number is read.
     * While isFiltering is set, further calls return without filtering.
     */
    private fun filterChannelList() {
        if (!isFiltering) {
            run {
                isFiltering = true
                if (::filteredChannelAdapter.isInitialized) {
                    for (i in 0..<filteredChannelAdapter.size()) {
                        val channelItem = filteredChannelAdapter[i] as? FilterChannelItem
                        channelItem?.let {
                            val channel = channelItem.channelObject
                            // Every item is recomputed on each pass; the playing channel is always
                            // hidden even when its number matches.
                            channelItem.visibility =
                                if (isMatchChannel(channel.channelDisplayNo)
                                ) {
                                    if (channel.networkCode == currentChannel?.networkCode) View.GONE
                                    else View.VISIBLE
                                } else View.GONE
                        }
                    }

                    // The redraw is posted to the next frame and skipped while the list computes
                    // layout or scrolls; in that case the new visibility values wait for a later
                    // rebind.
                    binding.rvFilteredChannelList.post {
                        if (!binding.rvFilteredChannelList.isComputingLayout) {
                            if (binding.rvFilteredChannelList.scrollState == SCROLL_STATE_IDLE) {
                                filteredChannelAdapter.notifyItemRangeChanged(0, filteredChannelAdapter.size())
                            }
                        }
                    }
                }
                isFiltering = false
            }
        }
    }

    /**
     * Pads the number to at least three characters with a single leading zero, then accepts it
     * when the typed text is a prefix, or when a zero plus the typed text is. Examples: 81 becomes
     * "081" and matches "081" and "8" (through "08"); 5 becomes "05" and matches "5"; 123 matches
     * "1" and "12".
     */
    private fun isMatchChannel(channelNum: BigDecimal) = channelNum
        .run {
            if (toString().length >= 3) toString() else "0$this"
        }.run {
            take(binding.tvChannelNum.text.length) == binding.tvChannelNum.text.toString() ||
                take(binding.tvChannelNum.text.length + 1) == "0${binding.tvChannelNum.text}"
        }

    /**
     * The scroll and the visibility change are posted so they run after any pending layout. With
     * the looping adapter the index is offset by size * 100: 20 channels with the current one at
     * index 3 scroll to 2003.
     */
    override fun showChannelList() {
        with(binding.rvChannelList) {
            post {
                try {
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
        // Starts the 5-second wait that hides the list again.
        userActiveSubject.onNext(true)
    }

    private fun hideChannelList() {
        binding.rvChannelList.visibility = View.GONE
        tvbVideoFragment?.isChannelListShown = false
    }

    /**
     * Each user interaction the framework reports restarts the 5-second inactivity wait, so
     * overlays stay open while the viewer is active.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        userActiveSubject.onNext(true)
    }

    /**
     * Key routing order: the EPG panel, then the ad and U-shape states that bypass channel
     * controls, then the player fragment's verdict, then Back handling for the overlays, and
     * finally the video fragment for all other keys.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the EPG is open no later handler sees the key: it is either consumed by the EPG or
        // passed to the default handling.
        epgFragment?.let {
            return if (it.dispatchKeyEvent(event)) {
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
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

        // Any other verdict, including null when there is no player, falls through to the handling
        // below.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Back on key down closes the topmost overlay: the channel list, or the number
                // entry (which reopens the list), or the time-shift controller; with none open it
                // goes to the default handling. Back on key up always goes to the default.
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
            true
        } else {
            // Other keys go to the video fragment first. Keys it leaves unhandled reach the
            // default handling only on key down or for DPAD_CENTER; an unhandled key up of any
            // other key is consumed here.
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

    /**
     * Puts a new LivePlayerFragment into the details container, replacing any earlier one, and
     * logs a scnPurchasable event. The tracking labels come from currentChannel, not from the
     * channel argument.
     */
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

    /**
     * A customer without an HKID is asked for one first, and ShowHkidPopupListener takes over with
     * the same tags. Otherwise the overlays close and the subscription screen opens through
     * startForResult, so its outcome comes back to the 2002 handler.
     */
    fun goToPurchase(
        subscriptionTags: List<String>,
        isFinishPlayerAfterReturn: Boolean = false,
        upsellType: String? = null
    ) {
        if (customer?.hkid.isNullOrEmpty()) {
            showHKIDPopup(subscriptionTags)
        } else {
            hideChannelList()
            hideChannelNumLayout()
            // Format: customer id, then the value from Utils.get16RandomNumberString, then
            // "_LIVE". The customer is non-null here, since a null customer takes the HKID branch
            // above.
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

    /**
     * Shows a one-button pop-up with a text field that the listener must dismiss itself
     * (manualDismiss); the listener receives the pop-up, this activity and the tags.
     */
    private fun showHKIDPopup(
        subscriptionTags: List<String>,
    ) {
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
                popUpOnClickListener = (
                    ShowHkidPopupListener(
                        this,
                        this@LivePlayerActivity,
                        subscriptionTags
                    )
                )
                show(supportFragmentManager, "PopUpDialog")
            }
    }

    /**
     * The first call creates and attaches the video fragment with fresh arguments. Later calls
     * keep it, remove only its inner player fragment with an immediate commit so the removal is
     * done before initPlayer, then swap in new arguments. Either way getBundle runs, which also
     * reschedules the kick-out timers and sends the scnOpen event.
     */
    fun initializePlayer() {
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
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
            tvbVideoFragment?.arguments = getBundle()
            tvbVideoFragment?.updateBundle()
            tvbVideoFragment?.initPlayer()
        }
    }

    /**
     * Builds the player's arguments from channelCheckout, customer, networkCode and stored
     * preferences. It has side effects as well: it reschedules the kick-out timers, creates the
     * preview end timer and sends a tracking event, so each call repeats them.
     */
    private fun getBundle(): Bundle {
        val bundle = Bundle()
        val additionalHttpHeaders = hashMapOf<String, String>()
        additionalHttpHeaders["cookie"] = ""
        val additionalLicenseHttpHeaders = hashMapOf<String, String>()
        // The license request headers carry the user token from gone.userToken and the client
        // platform.
        additionalLicenseHttpHeaders["X-Service-ID"] = "super"
        additionalLicenseHttpHeaders["X-User-Token"] = gone.userToken
        additionalLicenseHttpHeaders["X-Client-Platform"] = "android_tv"
        bundle.putSerializable("headers", additionalHttpHeaders)
        bundle.putSerializable("drm_headers", additionalLicenseHttpHeaders)
        // The license URL embeds the checkout content id, so channelCheckout must be set first.
        bundle.putString(
            "licenseUrl",
            "https://license.drm.example/wvproxy/mlicense?contentid=${channelCheckout?.contentId}"
        )

        bundle.putString(
            "preroll_ad_tag_uri",
            ""
        )
        bundle.putString("midroll_ad_tag_uri","")
        bundle.putString(
            "liveroll_ad_tag_uri",
            ""
        )
        bundle.putString(
            "ad_tag_for_vod",
            "https://securepubads.g.doubleclick.net/gampad/ads?sz=1920x1080%7C3840x2160&ciu_szs&gdfp_req=1&env=vp&output=xml_vmap1&unviewed_position_start=1&url=https%3A%2F%2Fqa.video-portal.example%2Fen%2FgetInfo%2Fchannel%2FJ&ad_rule=1&cmsid=CMS_ID_PLACEHOLDER&vid=81&description_url=https%3A%2F%2Fqa.video-portal.example%2Fen%2FgetInfo%2Fchannel%2FJ&is_lat=0&idtype=dpid&rdid=00000000-0000-0000-0000-000000000000&devt=stb&iu=AD_UNIT_PLACEHOLDER&cust_params=episode%3D9%26hdid%3DHDID_PLACEHOLDER%26dtype%3Dtvbox%26saleschannel%3Dmytvs%26programmeId%3D800097875%26pkgid%3Dmytvgold%26subservice%3Dnone%26clip%3Dx%26sid%3D17137112%2C17103145%2C17098176%2C17097697%2C17097696%2C17097695%2C17097692%2C17097691%2C17097686%2C17097683%2C17097681%2C17097680%2C17097678%2C17097677%2C17097674%2C17097673%2C17097671%2C16991223%2C16991192%2C16897896%2C16897801%2C16897798%2C16897500%2C16897472%2C16897462%2C16897324%2C16897139%2C16867238%26status%3Dx%26did%3DDEVICE_ID_PLACEHOLDER%26vtype%3Dlive%26uservstage%3Dpaidfree%26cid%3D00000000000000000000000000000000%26vstage%3Dfree%26programme%3Dx%26category%3Dx%26entry%3Dothers%26library%3Dx%26service%3Dgold%26ua%3D67%26cpcat%3Dx%26user%3Dpaid%26channel%3Djade%26filter%3Dx%26dfn%3D3000270280%26part%3D2%26adtype%3Dmr&ms=MS_TOKEN_PLACEHOLDER&sdkv=h.3.258.0%2Fn.android.3.11.3%2Fcom.example.player&osd=2&frm=0&vis=1&sdr=1&hl=zh&is_amp=0&js=ima-android.3.11.3&an=com.example.player&msid=com.example.player&u_so=l&ctv=1&wta=0&sdki=5&sdk_apis=7%2C8&omid_p=Google1%2Fandroid.3.11.3&eid=44726393%2C44732376&dlt=1607919518230&idt=1200&dt=1607919519796&scor=1113427975077888&ppid=00000000000000000000000000000000&correlator="
        )
        bundle.putString("drm_type", channelCheckout?.drm)
        bundle.putBoolean("isLive", true)
        // The like-sum-share channel list and icon maps from the view model go to the player,
        // wrapped so they fit in a Bundle.
        bundle.putSerializable(
            "likeSumShareChannel",
            viewModel.lssData?.lssChannelList as Serializable?
        )
        bundle.putSerializable(
            "profileIconMap",
            SerializableMap(viewModel.lssData?.profileIconMap)
        )
        bundle.putSerializable(
            "artistProfileIconMap",
            SerializableMap(viewModel.lssData?.artistProfileIconMap)
        )

        // Minutes to milliseconds: a timeshift of 120 gives 120 * 60 * 1000 = 7,200,000 ms; no
        // checkout or no value gives 0.
        val timeshift = (channelCheckout?.timeshift?.toInt() ?: 0) * 60 * 1000
        bundle.putInt("timeshift", timeshift)

        // This block fills the same bundle with the stored values before it is returned. Keys are
        // per profile and channel, e.g. "<profileId>-<networkCode>-subtitle". A null value means
        // nothing was stored, so no key is added.
        runBlocking {
            // Both reads block the main thread until each DataStore flow yields its first value.
            val store = DataStoreManager(this@LivePlayerActivity)
            val subtitle = store.getFromDataStore(
                stringPreferencesKey(
                    "${customer?.profileId}-${networkCode}-subtitle"
                )
            ).first()

            subtitle?.let {
                bundle.putString("subtitle", it)
                Timber.d("subtitle in bundle inlive: $subtitle")
            }

            val audio = store.getFromDataStore(
                stringPreferencesKey(
                    "${customer?.profileId}-${networkCode}-audio"
                )
            ).first()
            audio?.let {
                bundle.putString("audio", it)
                Timber.d("subtitle audio in bundle inlive: $audio")
            }
        }


        // Plain live playback gets the daily kick-out unless remote config disables it for this
        // channel or the customer is commercial; VOD-live gets its own timer and a liveStartTime
        // instead.
        if (vodLive?.isVodLive() != true) {
            liveKickOutTimer?.cancel()


            val remoteConfigValue = RemoteConfigHelper.getRemoteConfigValue(
                RemoteConfigKey.KEY_AUTO_KICKOFF_WHICH_LIVE_CHANNEL_DISABLE
            )
            Timber.d("[fixbug] networkCodeStringList: $remoteConfigValue")
            // Matches whole entries only: a config value "A,B" disables network code "B" but not
            // "AB". A null customer is treated as non-commercial and gets the timer.
            val isNetworkCodeDisabled = remoteConfigValue
                .split(",")
                .firstOrNull { it == networkCode }

            if (isNetworkCodeDisabled != null) {
                Timber.d("[fixbug] This channel ${networkCode} is disabled auto kickoff");
            } else {

                if (customer?.commercialSetting != true) {
                    Timber.d("[fixbug] This channel ${networkCode} is enabled auto kickoff and this customer is not commercial, auto kickoff enabled");
                    kickOutTimerForLive()
                } else {
                    Timber.d("[fixbug] This channel ${networkCode} is enabled auto kickoff but this customer is commercial, auto kickoff disabled");
                }

            }
        } else {
            // The VOD-live start time is converted with Utils.serverDateTimeToTimeStamp and passed
            // to the player.
            bundle.putInt(
                "liveStartTime",
                Utils.serverDateTimeToTimeStamp(vodLive!!.startTime)
            )
            kickOutTimerForVODLive()
        }
        // In the preview flow with previews allowed, the player receives the preview length and
        // the end-of-preview timer is created; showPreviewEndPopUp starts it later.
        if(isChannelPreviewFlow()){
            if (previewHdrData?.enablePreviewHDR == true) {
                bundle.putInt("preview_time",channelPreviewManager.getChannelPreviewMins())
                createPreviewEndPopUpTimer()
            }
        }

        bundle.putBoolean("isEpg", epgFragment != null)

        // Stream priority: the non-UHD 4K case below wins and skips the stored quality; otherwise
        // the stored quality picks the profile with the same label; if neither yields a URL, the
        // first profile is used. Example: profiles [4K, HD] on a non-UHD TV give HD; a
        // single-profile 4K checkout there leaves url null and falls back to that one profile.
        runBlocking {
            var url: String? = null
            var quality = ""
            var isQualityNotInBundle = true

            if (channelCheckout?.isIs4k() == true) {
                // 4k channel
                if (!Utils.isUhdTV(applicationContext)) {
                    // not a UHD TV, use the second profile
                    channelCheckout?.profiles?.let { profiles ->
                        if (profiles.size > 1) {
                            quality = profiles[1].quality
                            url = profiles[1].streamingPath
                        }
                    }
                    isQualityNotInBundle = false
                }
            }

            // A stored quality with no matching profile leaves url null, and the fallback below
            // then replaces both url and quality.
            if (isQualityNotInBundle) {
                DataStoreManager(this@LivePlayerActivity).getFromDataStore(DataStoreManager.QUALITY).first()
                    .let {
                        if (it != null) {
                            quality = it
                            channelCheckout?.profiles?.let { profiles ->
                                var found = profiles.firstOrNull { it.quality == quality }
                                url = found?.streamingPath
                            }
                        }
                    }
            }

            // fall back to the first profile when no stream was picked
            if (url == null) {
                url = channelCheckout?.profiles?.firstOrNull()?.streamingPath
                quality = channelCheckout?.profiles?.firstOrNull()?.quality!!
            }

            bundle.putString("uri", url)
            // videoId is "live" plus the channel number, such as "live81", or just "live" when the
            // channel is not in the list; the asset name is added only when the channel is found.
            val videoId = channels.find { it.networkCode == networkCode }?.let {
                bundle.putString("youboraAssetName", "${it.channelNo}-${it.nameTc}")
                "live${it.channelNo}"
            } ?: "live"
            // Analytics tags for the player's session reporting; on devices whose Build.MODEL is
            // A20 the device id is used for UUID4, and elsewhere the advertising id is used.
            bundle.putSerializable(
                "youboraTags", hashMapOf(
                    "deviceId" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
                    "UUID4" to if (Build.MODEL == "A20") com.cydara.gone.utils.Utils.getDeviceId(
                        applicationContext
                    ) else AdManager.advertisingId,
                    "network_type" to Utils.getNetworkType(applicationContext),
                    "quality_label" to quality,
                    "app_ver" to "2.0.2",
                    "viewing_platform" to customer?.viewingPlatform,
                    "videoId" to videoId,
                    "drm" to channelCheckout?.drm,
                    "profile_id" to customer?.profileNumber,
                    "advertisingId" to ((DataStoreManager(this@LivePlayerActivity).getFromDataStore(
                        DataStoreManager.ADID
                    ).first()) ?: "00000000-0000-0000-0000-000000000000"),
                    "video_stage" to if (subscribed) "paid" else "free",
                    "user_level" to Utils.getMemberTypeDisplay(customer)
                )
            )

            val isVodLive = vodLive?.isVodLive() == true

            // The tracking tags use the same live or vodlive and paid or free rules as the other
            // events in this class.
            bundle.putSerializable(
                "trackingTags", hashMapOf(
                    "scnID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "scnLabel" to "video",
                    "type" to "playback",
                    "resID" to currentChannel?.nameEn,
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (isVodLive) "vodlive" else "live",
                    "qualityLabel" to quality,
                    "videoStage" to if (subscribed) "paid" else "free",
                    "playlistID" to 0,
                    "videoOrder" to 1,
                    "videoID_channelNo" to currentChannel?.channelNo,
                )
            )

            // scnOpen is sent on every getBundle call, so each initializePlayer call logs one
            // view.
            TrackingManager.customEvent(
                SCN_OPEN,
                hashMapOf(
                    "scnID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "scnName" to "${if (isVodLive) "vodlive" else "live"}/${currentChannel?.channelNo}",
                    "scnLabel" to "${if (isVodLive) "vodlive" else "live"}/${currentChannel?.channelNo}",
                    "type" to "video",
                    "label" to "view",
                    "resID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (isVodLive) "vodlive" else "live",
                    "videoStage" to if (subscribed) "paid" else "free",
                    "videoID_channelNo" to currentChannel?.channelNo
                )

            )

        }

        return bundle
    }

    companion object {
        private const val SCN_OPEN = "scnOpen"
        /**
         * Result code that finish sets on every exit from this screen.
         */
        const val RESULT_NO_UPDATE_WATCH_PROGRESS = 1002
    }


    /**
     * Does nothing without a customer. Otherwise it stores a pending watched-status record in
     * PlayerConcurrentHelper, with the device's ANDROID_ID, the STB concurrent count (0 when null)
     * and the stream type, which is vodlive when channelNo is null and live otherwise, together
     * with a listener bound to this activity.
     */
    private fun setConcurrentControlSetup(
        activity: LivePlayerActivity,
        nameTc: String,
        nameEn: String,
        channelNo: String? = null
    ) {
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
        PlayerConcurrentHelper.videoWatchedStatus = status
        PlayerConcurrentHelper.concurrentListener = ConcurrentControlListener(activity)
    }

    /**
     * Pauses the concurrency listener first, then stops for free content. A vodLive extra in the
     * intent takes precedence over the channel and is set up without a channel number, so it is
     * recorded as vodlive; the names are blank when the item does not report isVodLive.
     */
    fun setConcurrentControl() {
        PlayerConcurrentHelper.pauseSnapshotListener()
        if (channelCheckout?.videoStage == "free") return
        //return if free channel is watching

        val bundle = intent.extras
        bundle?.getParcelable<BasicFlipitem>("vodLive")?.let {
            val nameTc: String = if (it.isVodLive()) it.nameTc else ""
            val nameEn: String = if (it.isVodLive()) it.nameEn else ""
            setConcurrentControlSetup(this, nameTc, nameEn)
            return
        }

        // The local copy keeps the null check valid for the whole block.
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
        liveKickOutTimer?.cancel()
        val disableKickOutChannel = RemoteConfigHelper.getRemoteConfigValue(
            RemoteConfigKey.KEY_AUTO_BACK_LIVE
        )
        // An empty config value schedules nothing; any previous timer was already cancelled above.
        if (disableKickOutChannel.isEmpty()) {
            return
        }
        // Reads backHour, randomMin, countDownSec and channelsDisabled; a parse error or a missing
        // field is caught and logged, leaving no timer. countDownSec is updated even when this
        // channel is then excluded.
        try {
            val json = JsonParser().parse(disableKickOutChannel).asJsonObject
            val backHour = json.get("backHour").asInt
            val randomMinute = json.get("randomMin").asInt
            countDownSec = json.get("countDownSec").asInt
            val channelsDisabled = json.get("channelsDisabled").asJsonArray

            Timber.d("[kickoutTime] backHour: $backHour randomMin: $randomMinute")
            if (channelsDisabled.any {
                it.asString == "${currentChannel?.channelNo}"
            }) {
                Timber.d("channelsDisabled ${currentChannel?.channelNo}")
                return
            }
            // Schedule example: backHour 4 and randomMin 20 at 05:10 target tomorrow between 04:00
            // and 04:20; at 02:00 they target today. The random minute includes both ends, and
            // seconds keep the current clock value because the Calendar is not cleared.
            val rand = (0..randomMinute).random()
            val c = Calendar.getInstance()
            if (c.get(Calendar.HOUR_OF_DAY) >= backHour) {
                c.set(
                    Calendar.DAY_OF_YEAR,
                    c.get(Calendar.DAY_OF_YEAR) + 1
                )
            }

            c.set(Calendar.HOUR_OF_DAY, backHour)
            c.set(Calendar.MINUTE, rand)
            // The TimerTask runs on the Timer thread; lifecycleScope.launch brings the call back
            // to the main thread, and it does not run once the lifecycle is destroyed.
            liveKickOutTimer = Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            lifecycleScope.launch {
                                kickOutTimerForLiveCall()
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

    /**
     * Shows the leave-to-home dialog with a count-down that closes the player when it ends.
     * Confirming cancels the count-down and schedules the next kick-out.
     */
    fun displayPopUpIn4hr() {
        kickOutPopUp?.dismiss()
        kickOutPopUp = showOneBtnDialog(
            msg = String.format(
                getString(R.string.back_to_homepage_alert),
                countDownSec
            ),
            btn1Text = getString(R.string.button_confirm),
            btn1Action = {
                kickOutTimerForLive()
                kickOutCountDownTimer?.cancel()
            }
        )
        // Runs the pending dialog transaction now, unless the activity is finishing, so the dialog
        // is attached before the first tick writes to its message view.
        if (!isFinishing) {
            supportFragmentManager.executePendingTransactions()
        }
        // The extra second makes the first tick read countDownSec: with 30, the timer runs 31000
        // ms and the first tick shows 30.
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

    /**
     * Every exit sets this result, replacing any RESULT_OK set earlier by onClickItem or
     * goToLivePlayer.
     */
    override fun finish() {
        setResult(RESULT_NO_UPDATE_WATCH_PROGRESS)
        super.finish()
    }

    // VOD live: alert after the configured minutes, then leave after the back-minutes
    private fun kickOutTimerForVODLive() {
        vodLiveKickOutTimer?.dispose()
        val vodLiveKickOut = RemoteConfigHelper.getRemoteConfigValue(
            RemoteConfigKey.KEY_AUTO_BACK_VODLIVE
        )
        // An empty config value schedules nothing.
        if (vodLiveKickOut.isEmpty()) return
        try {
            // Reads alertMins and backMins; parse errors are caught, leaving no timer.
            val json = JsonParser().parse(vodLiveKickOut).asJsonObject
            val alertMinutes = json.get("alertMins").asLong
            val backToHomeMinutes = json.get("backMins").asLong

            vodLiveKickOutTimer = Observable.timer(
                alertMinutes,
                TimeUnit.MINUTES
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // With no player, or while an ad plays (a null isInStreamAdPlaying counts
                    // too), only the flag is set and the ad end handling shows the dialog later.
                    // The second stage then runs backMins minus alertMins later: alertMins 60 and
                    // backMins 90 give 30 more minutes.
                    if (tvbVideoFragment?.isInStreamAdPlaying != false) {
                        isDisplayPopUp24hr = true
                    } else {
                        displayPopUpIn24hr()
                    }
                    // Both stages are added to disposables, so onDestroy cancels whichever one is
                    // pending.
                    val vodLiveKickOutTimer2 = Observable.timer(
                        backToHomeMinutes - alertMinutes,
                        TimeUnit.MINUTES
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(KickOutTimerForVodLiveAction(this@LivePlayerActivity)::invoke)
                    disposables.add(vodLiveKickOutTimer2)
                }.apply {
                    disposables.add(this)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses playback; keep watching resumes it, and the other button closes the player.
     */
    private fun displayPopUpIn24hr() {
        tvbVideoFragment?.pause()
        kickOutPopUp?.dismiss()
        kickOutPopUp = showTwoBtnDialog(
            msg = getString(R.string.popup_vodlive_time24),
            btn1Text = getString(R.string.keep_watching),
            btn2Text = getString(R.string.back_to_previous),
            btn1Action = {
                tvbVideoFragment?.resume()
            },
            btn2Action = {
                finish()
            }
        )
    }

    /**
     * Pauses playback and counts down from 10 before closing the player; Leave closes it at once.
     */
    fun displayPopUpIn30hr() {
        tvbVideoFragment?.pause()
        kickOutPopUp?.dismiss()
        kickOutPopUp = showOneBtnDialog(
            msg = String.format(
                getString(R.string.popup_vodlive_time30),
                10
            ),
            btn1Text = getString(R.string.leave),
            btn1Action = {
                kickOutCountDownTimer?.cancel()
                finish()
            }
        )
        if (!isFinishing) {
            supportFragmentManager.executePendingTransactions()
        }
        // 11000 ms makes the first tick read 10, matching the value in the initial message.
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

    override fun onEpgItemClick(channelObject: ChannelObject) {
        onClickItem(channelObject)
    }

    /**
     * Switching channel tears down the current player and overlays, then either asks about HDR or
     * requests new entitlements; the subscriptions observer does the rest with the new
     * networkCode. Choosing the channel that is already playing only closes the list.
     */
    override fun onClickItem(item: Any) {
        if (item is ChannelObject && item.networkCode == networkCode) {
            hideChannelList()
            return
        }
        var showHdrReminder = false
        var isHdr = false
        val supportHDR = Utils.isSupportHDR()
        binding.rvChannelList.visibility = View.GONE
        binding.clChannelNum.visibility = View.GONE
        binding.fragmentDetails.visibility = View.GONE
        tvbVideoFragment?.let { tvbVideoFragment ->
            tvbVideoFragment.setIsChannelListShown(false)
            tvbVideoFragment.isChannelNumShown = false
            tvbVideoFragment.setIsTimeShiftDisplayed(false)
            tvbVideoFragment.setIsLockAction(true)
            tvbVideoFragment.playerFragment?.let { fragment ->
                fragment.setUIStatus(
                    VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER,
                    DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER
                )
            }
            // Both removals commit at once, even after state is saved; failures are logged and
            // ignored.
            try {
                supportFragmentManager.beginTransaction()
                    .remove(tvbVideoFragment.playerFragment as Fragment).commitNowAllowingStateLoss()
                supportFragmentManager.beginTransaction().remove(tvbVideoFragment as Fragment)
                    .commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvbVideoFragment = null
        // Reads the HDR reminder setting on the main thread before any dialog decision.
        runBlocking {
            val reminder = kotlin.jvm.internal.Ref.BooleanRef()
            loadHdrReminder(this@LivePlayerActivity, reminder)
            showHdrReminder = reminder.element
        }
        if (item is ChannelObject) {
            networkCode = item.networkCode
            isHdr = item.isIsHdr
        } else if (item is FilterChannelItem) {
            networkCode = item.channelObject.networkCode
            isHdr = item.channelObject.isIsHdr
        }
        // HDR channel cases: a device that supports HDR with the reminder on gets the two-button
        // notice, where the second button also turns the reminder off; a supporting device with
        // the reminder off plays directly; an unsupported device gets the error dialog in
        // goToLivePlayer. Non-HDR channels skip all of this.
        if (isHdr) {
            if (supportHDR && showHdrReminder) {
                showTwoBtnDialog(
                    getString(R.string.linear_player_hdr_required),
                    getString(R.string.button_understand),
                    getString(R.string.button_understand_and_do_not_show),
                    {
                        goToLivePlayer(false)
                    }, {
                        lifecycleScope.launch {
                            saveHdrReminderOff(this@LivePlayerActivity)
                        }
                        goToLivePlayer(false)
                    }, null, PopUpButton.BUTTON_1
                )
            } else {
                goToLivePlayer(!supportHDR)
            }
        } else {
            // The chosen network code is returned as the result and entitlements are requested
            // again, which reruns the subscriptions observer for it.
            val output = Intent()
            output.putExtra("networkCode", networkCode)
            setResult(RESULT_OK, output)
            viewModel.getCustomerSubscriptions()
        }

    }

    /**
     * With showHDRErrorDialog true, confirming switches to the channel named by
     * R.string.ch_81_network_code instead of the chosen one; otherwise the chosen networkCode is
     * used.
     */
    private fun goToLivePlayer(showHDRErrorDialog: Boolean) {
        if (showHDRErrorDialog) {
            showOneBtnDialog(
                getString(R.string.linear_player_hdr_error),
                getString(R.string.button_confirm),
                {
                    networkCode = getString(R.string.ch_81_network_code)
                    val output = Intent()
                    output.putExtra(
                        "networkCode",
                        getString(R.string.ch_81_network_code)
                    )
                    setResult(RESULT_OK, output)
                    viewModel.getCustomerSubscriptions()
                }
            )
        } else {
            val output = Intent()
            output.putExtra("networkCode", networkCode)
            setResult(RESULT_OK, output)
            viewModel.getCustomerSubscriptions()
        }
    }


    /**
     * Turns each live_event document into an AdEventPoint: its datetime becomes seconds as a
     * Double (1,500 ms since the epoch gives 1.5), and every cust_param entry becomes a string
     * pair.
     */
    private fun getFireStoreAdEventPoints(documentSnapshotList: List<DocumentSnapshot>): ArrayList<AdEventPoint> {
        val adEventPointList = ArrayList<AdEventPoint>()
        for (document in documentSnapshotList) {
            val data = document.data
            val custParamMap = HashMap<String, String>()

            data!!.apply {
                if (containsKey("cust_param")) {
                    (this["cust_param"] as Map<*, *>?)
                        ?.map { custParamMap[it.key as String] = it.value.toString() }
                }
            }
            val date = document.getDate("datetime")

            val adEventPoint = AdEventPoint()
            adEventPoint.init(date!!.time / 1000.toDouble(), "", custParamMap)

            adEventPointList.add(adEventPoint)
        }
        return adEventPointList
    }

    /**
     * Attaches only when the checkout flags the flash-sync wall and no listener exists. The query
     * asks for version 1 documents for the channel's ad network code dated within the last three
     * hours, newest first; the three-hour window is fixed when the listener is attached.
     */
    private fun setupFlashSyncUwall() {
        if (channelCheckout?.isHasFlashSyncUWall == true && registration == null) {
            Timber.d("[updateFlashSyncUwall] add snapshotlistener")
            val subtractedTime = (Calendar.getInstance()).apply {
                add(Calendar.HOUR_OF_DAY, -3)
            }
            val liveEventCollection: CollectionReference =
                FirebaseFirestore.getInstance().collection("live_event")
            val query = liveEventCollection
                .whereEqualTo("version", 1)
                .whereEqualTo("network_code", currentChannel?.networkCodeForAd)
                .whereGreaterThan("datetime", Date(subtractedTime.timeInMillis))
                .orderBy("datetime", Query.Direction.DESCENDING)
            registration = query.addSnapshotListener(fireStoreSnapShotListener)
        }
    }

    /**
     * Decides whether a preview timer is allowed today and returns the record to keep. Example
     * with a daily limit of 3: no record gives count 1 with the timer on; a record from today with
     * count 2 becomes count 3 with the timer on; one with count 3 stays at 3 with the timer off; a
     * record from an earlier day resets to count 1 and the current time, timer on. A null
     * networkCode returns null.
     */
    suspend fun getPreviewHdrData(): PreviewHdrData? {
        var rtnData: PreviewHdrData? = null
        networkCode?.run {
            var channelPreview = channelPreviewManager.getChannelPreview(this)
            val currentTimestamp = System.currentTimeMillis()
            var channelPreviewTimePerDay = channelPreviewManager.getChannelPreviewTimePerDay()
            var timerEnabled = false
            if (channelPreview != null) {
                Timber.d("Channel Preview (${networkCode}) ===> Already Preview Before, ${channelPreview}")
                if (channelPreviewManager.isToday(channelPreview.timestamp)) {
                    if (channelPreview.previewCount >= channelPreviewTimePerDay) {
                        Timber.d("Channel Preview (${networkCode}) ===> isToday = true, previewCount = ${channelPreview.previewCount}, channelPreviewTimePerDay = $channelPreviewTimePerDay, timerEnabled = $timerEnabled")
                    } else {
                        timerEnabled = true
                        Timber.d("Channel Preview (${networkCode}) ===> isToday = true, previewCount = ${channelPreview.previewCount}, channelPreviewTimePerDay = $channelPreviewTimePerDay, timerEnabled = $timerEnabled")
                        // The changes stay in memory here; the record is stored only when
                        // PREVIEW_STARTED arrives.
                        channelPreview.previewCount = channelPreview.previewCount + 1
                    }
                } else {
                    timerEnabled = true
                    Timber.d("Channel Preview (${networkCode}) ===> isToday = false, timerEnabled = $timerEnabled, reset previewCount & timestamp")
                    channelPreview.previewCount = 1
                    channelPreview.timestamp = currentTimestamp
                }
            } else {
                timerEnabled = true
                Timber.d("Channel Preview (${networkCode}) ===> First Time Preview, timerEnabled = $timerEnabled")
                channelPreview = ChannelPreview(
                    networkCode ?: "",
                    currentTimestamp,
                    1
                )
            }
            if (channelPreview != null) {
                rtnData = PreviewHdrData(channelPreview, timerEnabled)
            }
        }
        return rtnData
    }
    /**
     * Creates but does not start a 10-second timer; showPreviewEndPopUp starts it. Ticks are
     * ignored. On finish the pop-up is dismissed only while stateSaved is false, then the detail
     * page replaces playback without opening purchase.
     */
    private fun createPreviewEndPopUpTimer() {
        val previewTime = 10 * 1000L
        previewEndPopUpTimer = object : CountDownTimer(previewTime, 1L) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                Timber.d("PreviewEndPopUpTimer onFinish")
                if (!stateSaved) {
                    previewEndPopUp?.dismiss()
                }
                showChannelDetailForPreview(false)
            }
        }
    }
    /**
     * Cancels any running instance, shows the end-of-preview dialog and restarts the timer, so the
     * dialog closes itself after 10 s. The second action leads to purchase; the first action and
     * Back lead only to the detail page.
     */
    private fun showPreviewEndPopUp() {
        previewEndPopUpTimer?.cancel()
        previewEndPopUp = showTwoBtnDialog(
            getString(R.string.linear_player_preview_end),
            getString(R.string.button_cancel),
            getString(R.string.button_confirm),
            {
                showChannelDetailForPreview(false)
            },
            {
                showChannelDetailForPreview(true)
            },
            backPressed = {
                showChannelDetailForPreview(false)
            },
        )
        previewEndPopUpTimer?.start()
    }
    /**
     * Stops the player, shows the detail page with the channel's subscription tag names and
     * optionally starts purchase; nothing happens when networkCode matches no channel.
     */
    private fun showChannelDetailForPreview(goToPurchase: Boolean) {
        var channel: ChannelObject? = channels.firstOrNull { it.networkCode == networkCode }
        var tags =
            channel?.let { channel -> channel.tags?.filter { it.type == "subscription_tag" } }
                ?.map { it.nameEn } ?: emptyList()
        channel?.apply {
            binding.tvChannelName.visibility = View.GONE
            tvbVideoFragment?.stop()
            showChannelDetail(this, tags)
            if (goToPurchase) {
                goToPurchase(tags)
            }
            tvbVideoFragment = null
        }
    }
    /**
     * Returns the channel's isChannelPreview flag, except that a subscribed customer on the STB
     * platform is never in the preview flow; with no current channel the result is false.
     */
    fun isChannelPreviewFlow() : Boolean {
        return if (subscribed) {
            if (!subscribed) {
                false
            } else {
                val isHaveTvAppCredit = customer?.let { cust ->
                    cust.isSTBPlatform()
                } ?: false
                if (isHaveTvAppCredit) {
                    false
                } else {
                    currentChannel?.isChannelPreview ?: false
                }
            }
        } else {
            currentChannel?.isChannelPreview ?: false
        }
    }

    override fun syncTheme(appTheme: MyAppTheme) {
        // empty
    }

    /**
     * Opening shrinks the player and overlays and puts a new EpgFragment, holding currentChannel,
     * into the control container; closing removes it at once and clears epgFragment so keys go
     * back to the player.
     */
    private fun showEpgFragment(isShow: Boolean) {
        tvbVideoFragment?.setEpgType(isShow)
        resizePlayer(isShow)
        resizeOther(isShow)
        if (isShow) {
            binding.fragmentContainerControl.visibility = View.VISIBLE
            val fragment = EpgFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("currentChannel", currentChannel as Parcelable?)
                }
            }
            replaceFragment(
                R.id.fragment_container_control,
                fragment
            )
            epgFragment = fragment
        } else {
            binding.fragmentContainerControl.visibility = View.GONE
            epgFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it).commitNowAllowingStateLoss()
            }
            epgFragment = null
        }
    }

    /**
     * Small mode sets the disclaimer, purchase and details containers to 306 x 192 dp; full mode
     * restores MATCH_PARENT and refreshes the detail page background when that page exists.
     */
    private fun resizeOther(isSmall: Boolean) {
        if (isSmall) {
            binding.ivDisclaimerImage.layoutParams.height = dpToPx(192)
            binding.ivDisclaimerImage.layoutParams.width = dpToPx(306)
            binding.fragmentPurchase.layoutParams.height = dpToPx(192)
            binding.fragmentPurchase.layoutParams.width = dpToPx(306)
            binding.fragmentDetails.layoutParams.height = dpToPx(192)
            binding.fragmentDetails.layoutParams.width = dpToPx(306)
        } else {
            binding.ivDisclaimerImage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ivDisclaimerImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentPurchase.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentPurchase.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentDetails.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.fragmentDetails.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (::livePlayerFragment.isInitialized) livePlayerFragment.refreshBackgroundImage()
        }
        binding.ivDisclaimerImage.invalidate()
        binding.fragmentPurchase.invalidate()
        binding.fragmentDetails.invalidate()
    }

    /**
     * Resizes the player container only when a video fragment exists, then tells its player
     * fragment that the layout changed.
     */
    private fun resizePlayer(isSmall: Boolean) {
        tvbVideoFragment?.let {
            val layoutParams = binding.fragmentPlayer.layoutParams
            if (isSmall) {
                layoutParams.height = dpToPx(192)
                layoutParams.width = dpToPx(306)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.playerFragment?.onConfigurationChanged(true)
        }
    }

    override fun onTvbPlayerError(playerStatus: BaseVideoPlayerFragment.PlayerStatus, vararg objects: Any?) {
        // empty
    }

    override fun onTvbPlayerShareToSocialNetwork(vararg objects: Any?) {
        // empty
    }
}
