/*
 * Shows one programme's details screen and plays its episodes in an embedded player that switches
 * between the details overlay and full-screen playback. Loading runs through
 * VideoDetailsViewModel: init requests the programme, its LiveData observers install
 * VideoDetailsFragment or VerticalDetailsFragment, and each episode pick runs a checkout whose
 * result finds the previous and next episodes and then starts TVBVideoFragment. In the vertical
 * layout, the checkout result is passed to HorseVideoPlayerActivity instead. Player callbacks save
 * watch history, persist subtitle, audio and speed choices, and drive autoplay of the next
 * episode. customer must be assigned before init runs, and videoCheckout and currentEpisode before
 * the player bundle is built.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityVideoDetailsBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.extension.isVerticalDetailPage
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.CustomBlurTransformation
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.player.HorseVideoPlayerActivity
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import com.cydara.stb.sniper.SniperManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseenItems
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.VideoCheckoutResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Hosts both detail layouts and the player, and takes the player lifecycle and episode listener
 * callbacks, so the details fragments and TVBVideoFragment report back here instead of talking to
 * each other.
 */
@AndroidEntryPoint
@Deprecated(message = "no use anymore, for reference only")
class VideoDetailsActivity : Hilt_VideoDetailsActivity<ActivityVideoDetailsBinding>(),
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    OnEpisodeClickListener, OnNextOrPreviousEpisodeListener {

    /**
     * The base class calls this to inflate ActivityVideoDetailsBinding. The result is what every
     * binding.* reference in this class reads.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityVideoDetailsBinding =
        ActivityVideoDetailsBinding::inflate

    /**
     * Hilt injects these fields during super.onCreate. In this class, gone only supplies the user
     * token for the DRM headers in bundle.
     */
    @Inject
    lateinit var gone: Gone

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    /**
     * Scoped to this activity by viewModels(). Every request below goes through it, and its
     * results come back only through the LiveData observers registered in init and onCreate.
     */
    val viewModel: VideoDetailsViewModel by viewModels()

    /**
     * 60000 ms, or 60 s, sent as delayPrerollTime only while hasDelayPreroll is still true.
     */
    private val DEFAULT_DELAY_PREROLL_TIME: Long = 60000
    /**
     * Stays true until initializePlayer builds the first player. That path reads bundle before
     * clearing the flag, so the first player gets 60000 and every rebuilt bundle gets 0.
     */
    private var hasDelayPreroll = true

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException.
     * init, isLogin, bundle and the purchase helpers all read it.
     */
    lateinit var customer: Customer
    lateinit var programmeDetails: ProgrammeDetailResponse
    /**
     * Holds either VideoDetailsFragment or VerticalDetailsFragment, and is replaced on each
     * videoDetailsData emission. Several methods cast it straight to VideoDetailsFragment, so they
     * assume the horizontal layout.
     */
    lateinit var detailsFragment: Fragment
    /**
     * Set by the videoCheckout observer. saveHistory, needPopUpToPlayNext and bundle read its
     * duration, profiles, DRM type and contentId.
     */
    lateinit var videoCheckout: VideoCheckoutResponse
    /**
     * Assigned only in showPurchaseUrlQRCode when the customer has an HKID. onBackPressed and
     * dispatchKeyEvent touch it only while fragmentPurchase is visible.
     */
    private lateinit var purchaseFragment: PurchaseFragment
    /**
     * Only the first entry is used, as the last-seen episode.
     */
    lateinit var episodeHistories: List<HistoryEpisodeLastseenItems>

    /**
     * Neighbours cached by onPreviousEpisode and onNextEpisode. A null callback changes only the
     * show flags and leaves the cached value as it was.
     */
    private var nextEpisode: VideoDetailsViewModel.EpisodeData? = null
    private var previousEpisode: VideoDetailsViewModel.EpisodeData? = null

    /**
     * Every request for details, episodes and favourites uses this id. The episodeNo observer
     * overwrites it when fromEpisode is set.
     */
    var _programmeId = 0
    /**
     * 0 means no episode number was requested. Any other value takes priority over watch history
     * when choosing focus and the default episode.
     */
    private var _episodeNo = 0
    var _item: BasicFlipitem? = null
    /**
     * Created lazily by initializePlayer on the first checkout and reused afterwards.
     */
    private var tvbVideoFragment: TVBVideoFragment? = null

    private var pinValidated = false
    /**
     * Copied from isParentalLock. When true, onEpisodeClick asks for a PIN before any checkout of
     * a newly picked episode.
     */
    private var needPin = false
    /**
     * This class only ever sets it to true, in initSubscriptions. It lets non-free episodes play
     * and selects "paid" in the tracking tags.
     */
    var subscribed = false
    var titleOnly = false
    /**
     * When set, the debounced user-activity chain started on MAIN_VIDEO_PLAY completes instead of
     * hiding the details again.
     */
    private var isFromPlayer = false
    /**
     * Emits on every user interaction. The 5 s debounce of these emissions is what returns the
     * screen to full-screen playback.
     */
    private val userActiveSubject = PublishSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private var showPreviousEpisodeBtn = true
    private var showNextEpisodeBtn = true
    /**
     * The episode being played or waiting for checkout. Cancelling the PIN or purchase popups
     * resets it to null, so the next click on that episode runs a checkout instead of resuming.
     */
    var currentEpisode: EpisodeObject? = null
    private var confirmAutoPlayPopUpTimer: Job? = null
    private var confirmAutoPlayPopUp: PopUpFragment? = null
    /**
     * 30 s in milliseconds. The popup message shows it divided by 1000, which is 30.
     */
    private val confirmAutoPlayPopUpDelay = 30L * 1000
    /**
     * Seconds played back to back through autoplay. needPopUpToPlayNext adds to it, and the popup
     * paths and each episode click reset it to 0.
     */
    private var currentPlayedDuration = 0
    var fromEpisode = false

    var episodes = mutableListOf<EpisodeObject>()
    /**
     * parser reads the subscription contractEnd in the yyyy-MM-dd HH:mm:ss form. formatter
     * rewrites it with year, month and day markers and without seconds, for the expiry label.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    /**
     * "svod" or "tvod", used only in tracking IDs. It stays "" until a subscription tag or item
     * sets it.
     */
    private var videoType: String = ""
    /**
     * Holds an episode id, not a list index. -1 means no episode was picked, which makes back from
     * the purchase screen focus the subscribe button.
     */
    var episodeFocused = -1

    /**
     * Stays "" until subscribeService sets it to customer.id followed by a 16-digit random string.
     * The purchase tracking events then share it.
     */
    private var randomPurchaseId: String = ""

    /**
     * Returns the episode matching the first history entry only if that episode is in the given
     * list and passes Utils.canPlayEpisode. For example, if history starts with episode id 42 but
     * the loaded group lacks id 42, the result is null.
     */
    private fun lastSeenEpisode(
        episodeList: MutableList<EpisodeObject>,
        episodeHistories: List<HistoryEpisodeLastseenItems>
    ): EpisodeObject? {
        val list = episodeHistories.firstOrNull() ?: return null
        val episode: EpisodeObject? = episodeList.firstOrNull { it.episodeId == list.episodeId }
        return when {
            episode == null -> null
            Utils.canPlayEpisode(episode) -> episode
            else -> null
        }
    }

    /**
     * Asks the fragment, group by group, whether episodeNo belongs there. Every group it accepts
     * also gets its episodes loaded, which later reach the episodes observer. If no group accepts,
     * the first group is focused and loaded instead.
     */
    private fun setEpisodeFocus(episodeNo: Int) {
        var setFocus = false
        //set focus automatically
        this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups?.forEachIndexed { index, it ->
            if ((detailsFragment as VideoDetailsFragment).setEpisodeFocus(index, episodeNo, it)) {
                onEpisodeGroupClick(it.startEpisodeNo.toInt(), it.endEpisodeNo.toInt())
                setFocus = true
            }
        }
        if (!setFocus) {
            // The !! assumes the details data and its episodeGroups are present here. An empty
            // group list makes takeIf yield null, so nothing is focused or loaded.
            this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups!!
                .takeIf { it.isNotEmpty() }?.get(0)?.let {
                    (detailsFragment as VideoDetailsFragment).setEpisodeGroupFocus(0)
                    onEpisodeGroupClick(it.startEpisodeNo.toInt(), it.endEpisodeNo.toInt())
                }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Result code 1001 from LoginActivity reloads the details with the
     * current customer.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 1001) {
            viewModel.getAllVideoDetails(customer, _programmeId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animates child size changes in the root layout, such as the details and purchase
        // containers appearing and disappearing.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        lifecycleScope.launch {
            // reads the extras (programmeId, item, or episodeId when opened from an episode)
            customerDao.getCustomer().collect(CustomerCollector(this@VideoDetailsActivity))
        }

        // When opened from a programme, the number only moves focus. When fromEpisode is set, the
        // emitted programme and episode numbers replace the current ones and init loads everything
        // from scratch.
        viewModel.episodeNo.observe(this) {
            if (!fromEpisode) {
                setEpisodeFocus(it.episodeNo.toInt())
            } else {
                _episodeNo = it.episodeNo.toInt()
                _programmeId = it.programmeId.toInt()
                init()
            }
        }
    }

    /**
     * Needs customer to be assigned. It starts the details request, then registers the observers
     * that carry each later step of the flow.
     */
    fun init() {
        SniperManager.initAppString(this.applicationContext)

        viewModel.getAllVideoDetails(customer, _programmeId)

        viewModel.loading.observe(this) {
            Timber.d("Loading = $it")
            if (it) {
                LoadingDialog.showLoading(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        }

        // Each emission builds a new details fragment with the programme, series and
        // recommendation data as arguments, and replaces whatever fragment was shown.
        viewModel.videoDetailsData.observe(this) { data ->
            programmeDetails = data.programmeDetails
            titleOnly = data.programmeDetails.isDisplayEpiTitleOnly
            needPin = data.programmeDetails.isParentalLock
            episodeHistories = data.videoHistories.items

            detailsFragment = if (data.programmeDetails.isVerticalDetailPage())
                VerticalDetailsFragment() else VideoDetailsFragment()

            val bundle = Bundle()
            bundle.putInt("programmeId", _programmeId)
            bundle.putParcelable("programmeDetails", data.programmeDetails)
            bundle.putParcelable("programmeSeries", data.programmeSeries)
            bundle.putParcelable("programmeRecommendation", data.programmeRecommendation)
            detailsFragment.arguments = bundle
            // commitAllowingStateLoss avoids an exception when the data arrives after the state is
            // saved. The commit is not executed right away, hence the delayed block below.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_details, detailsFragment)
                .commitAllowingStateLoss()

            // Runs 100 ms later, once the new fragment can take focus calls. Focus is chosen in
            // order: an explicit episode number, then the first history entry, then the default
            // group. The history path resolves the id to a number through getEpisodeNoById, and
            // the answer comes back through the episodeNo observer.
            binding.fragmentDetails.postDelayed({
                when (detailsFragment) {
                    is VideoDetailsFragment -> {
                        when {
                            _episodeNo != 0 -> setEpisodeFocus(_episodeNo)
                            episodeHistories.isNotEmpty() -> viewModel.getEpisodeNoById(
                                episodeHistories[0].episodeId.toInt()
                            )
                            else -> (detailsFragment as VideoDetailsFragment).selectDefaultEpisodeGroup()
                        }
                    }
                    is VerticalDetailsFragment -> {
                        // The vertical layout shows only the plain backdrop, with no blurred copy
                        // or second poster.
                        val programmeDetails = viewModel.videoDetailsData.value!!.programmeDetails
                        loadPreview(programmeDetails, false)
                        (detailsFragment as VerticalDetailsFragment).selectDefaultEpisodeGroup()
                    }
                }
                initSubscriptions(data)

                // Takes the localized names of the subscription tags, nameTc when the app language
                // is Chinese and nameEn otherwise.
                val subTag: List<String>? = programmeDetails.tags
                    ?.filter { it.type == "subscription_tag" }
                    ?.map { if (language == Language.CHINESE.value) it.nameTc else it.nameEn }

                // Each tag first resets the value to "svod", so the last tag decides. Tags named
                // "TVOD x" then "SVOD y" give "svod". The check is case-sensitive, and it
                // overrides the videoType that initSubscriptions set just before.
                subTag?.forEach {
                    videoType = "svod"
                    if (it.contains("TVOD")) {
                        videoType = "tvod"
                    }
                }
                // With videoType "tvod" and nameEn "Drama", scnID and resID become
                // "Programme/TVOD/Drama".
                val hashMap = hashMapOf(
                    "scnID" to "Programme/${videoType.uppercase(Locale.ROOT)}/${programmeDetails.nameEn}",
                    "scnLabel" to "programme/$videoType/${_programmeId}",
                    "type" to "programme",
                    "label" to "view",
                    "resID" to "Programme/${videoType.uppercase(Locale.ROOT)}/${programmeDetails.nameEn}",
                    "programID" to _programmeId
                )
                TrackingManager.customEvent("scnOpen", hashMap)
            }, 100)
        }

        // A wrong PIN shows the error popup, and its button reopens the PIN input. Entry repeats
        // until the PIN is valid or the user cancels.
        viewModel.pinValidated.observe(this) { valid ->
            pinValidated = valid
            if (pinValidated) checkoutVideo() else showPinErrorPopup()
        }

        viewModel.favorite.observe(this) {
            if (detailsFragment is VideoDetailsFragment) {
                (detailsFragment as VideoDetailsFragment).updateFavourite(it)
            } else if (detailsFragment is VerticalDetailsFragment) {
                (detailsFragment as VerticalDetailsFragment).updateFavourite(it)
            }

        }

        // Replaces the local list with the loaded group. getPreviousEpisode and getNextEpisode
        // search this list for the current episode.
        viewModel.episodes.observe(this) {
            episodes.clear()
            episodes.addAll(it.items)

            // The first free episode is the first one flagged as a preview. The last free episode
            // is the last one Utils.canPlayEpisode accepts.
            val firstFreeEpisode = episodes.firstOrNull { item -> item.isIsPreview }
            val lastFreeEpisode = episodes.lastOrNull { item -> Utils.canPlayEpisode(item) }
            // The explicitly requested episode number wins. Otherwise the playable last-seen
            // episode is used, or null if there is none.
            val defaultEpisode =
                episodes.firstOrNull { item -> item.episodeNo.toInt() == _episodeNo }
                    ?: this.lastSeenEpisode(episodes, episodeHistories)

            when (detailsFragment) {
                is VideoDetailsFragment -> {
                    // The blurred preview and poster are loaded only for an unsubscribed user when
                    // the group has no preview or playable episode.
                    if (subscribed.not() && firstFreeEpisode == null && lastFreeEpisode == null)
                        loadPreview(viewModel.videoDetailsData.value?.programmeDetails!!)
                    (detailsFragment as VideoDetailsFragment).updateEpisodeList(
                        firstFreeEpisode, lastFreeEpisode, defaultEpisode
                    )
                }
                is VerticalDetailsFragment -> (detailsFragment as VerticalDetailsFragment).updateEpisodeList()
            }
        }

        // The first episode of a fetched group is handled as the next episode and the last as the
        // previous one. They feed the same callbacks that getNextEpisode and getPreviousEpisode
        // use inside the current group.
        viewModel.firstEpisode.observe(this) {
            this.onNextEpisode(it)
        }

        viewModel.lastEpisode.observe(this) {
            this.onPreviousEpisode(it)
        }

        // In the horizontal layout, the previous lookup runs first, then the next lookup. The next
        // lookup ends in onNextEpisode, which starts the player, so playback may wait for a group
        // fetch.
        viewModel.videoCheckout.observe(this) {
            this.videoCheckout = it
            when (detailsFragment) {
                is VideoDetailsFragment -> {
                    getPreviousEpisode()
                    getNextEpisode()
                }
                is VerticalDetailsFragment -> {
                    // The vertical layout does not play here. It passes the checkout, episode,
                    // programme, item and subscription state to HorseVideoPlayerActivity.
                    val intent = Intent(this, HorseVideoPlayerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("videoCheckout", this.videoCheckout)
                    bundle.putParcelable("episode", currentEpisode)
                    bundle.putParcelable(
                        "programmeDetails",
                        viewModel.videoDetailsData.value?.programmeDetails!!
                    )
                    bundle.putParcelable("item", _item)
                    bundle.putBoolean("subscribed", subscribed)
                    intent.putExtras(bundle)
                    this.startActivity(intent)
                }
            }
        }

        viewModel.error.observe(this) {
            // runBlocking makes the error dialog call from the observer and blocks the main thread
            // until that call returns.
            runBlocking {
                it?.let { error -> showCheckoutErrorDialog(error) }
            }
        }

        viewModel.addFavError.observe(this) {
            if (it == true) {
                showOneBtnDialog(
                    getString(R.string.fav_alert_max_number),
                    getString(R.string.button_confirm), null, null, true
                )
            }
        }
    }

    /**
     * Runs only when the programme has a subscription tag list. A matched subscription item marks
     * the user subscribed. A "product" item also sets the expiry label and "tvod"; any other type,
     * including a null type, gives "svod".
     */
    private fun initSubscriptions(videoDetailsData: VideoDetailsViewModel.VideoDetailsData) {
        val subTag = videoDetailsData.programmeDetails.tags
            ?.filter { it.type == "subscription_tag" }

        val sub = videoDetailsData.customerSubscriptions

        if (subTag != null) {
            val subscriptionItem = Utils.subscribedItem(sub, subTag, customer)
            subscriptionItem?.let {
                subscribed = true
                if (it.subscription.item?.type.equals("product")) {
                    (detailsFragment as? VideoDetailsFragment)?.setExpiryDate(
                        getString(R.string.expiry_time, formatter.format(
                            parser.parse(subscriptionItem.subscription.contractEnd)
                        ))
                    )
                    videoType = "tvod"
                } else videoType = "svod"
            }
            viewModel.videoDetailsData.value?.let {
                // True means show the subscription UI: the programme carries at least one
                // subscription tag and no matching subscription was found.
                val subscription = subTag.isNotEmpty() && !subscribed
                // This is called from inside the 100 ms block in init, so the UI update lands
                // about 200 ms after the data arrived.
                binding.fragmentDetails.postDelayed({
                    when (detailsFragment) {
                        is VideoDetailsFragment ->  (detailsFragment as VideoDetailsFragment).updateUI(subscription, it)
                        is VerticalDetailsFragment -> (detailsFragment as VerticalDetailsFragment).updateUI(subscription, it)
                    }
                },100)
            }
        }
    }

    private fun showPinErrorPopup() {
        val message = getString(R.string.login_alert_incorrect_pw)
        val bt1 = getString(R.string.button_back)
        showOneBtnDialog(message, bt1, { showPinInputPopup() }, null, false)
    }

    /**
     * Cancel and back restore episode focus and clear currentEpisode. Confirm sends the typed text
     * to validatePin, whose result comes back through the pinValidated observer.
     */
    private fun showPinInputPopup() {
        val superPopUp = SuperPopUp.Builder()
            .setPopUpType(PopUpType.TWO_BUTTONS)
            .setMessage(getString(R.string.redlabel_alert))
            .showEditText()
            .setButton1Text(getString(R.string.button_cancel))
            .setButton2Text(getString(R.string.button_confirm))
            .build()
        val popUpFragment = PopUpFragment.newInstance(superPopUp)
        popUpFragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                (detailsFragment as? VideoDetailsFragment)?.focusCurrentEpisode()
                currentEpisode = null
            }

            override fun onClickButton2() {
                val input = popUpFragment.getEditText()
                viewModel.validatePin(input)
            }

            override fun onBackPressedPopUp() {
                (detailsFragment as? VideoDetailsFragment)?.focusCurrentEpisode()
                currentEpisode = null
            }

            override fun onClickButton3() {
            }
        }
        popUpFragment.show(supportFragmentManager, "PopUpDialog")
    }

    /**
     * manualDismiss keeps the popup open after its button is pressed. HkidPopupListener receives
     * the tags so it can continue the purchase.
     */
    private fun showHKIDPopup(subscriptionTags: List<String>) {
        val superPopUp = SuperPopUp.Builder()
            .setPopUpType(PopUpType.ONE_BUTTON)
            .setMessage(getString(R.string.subscription_hkid))
            .showEditText()
            .manualDismiss()
            .setButton1Text(getString(R.string.subscription_next_step))
            .build()
        val popUpFragment = PopUpFragment.newInstance(superPopUp)
        popUpFragment.popUpOnClickListener = HkidPopupListener(popUpFragment, this, subscriptionTags)
        popUpFragment.show(supportFragmentManager, "PopUpDialog")
    }

    private fun getPurchasableItems() {
        val subTag = viewModel.videoDetailsData.value?.programmeDetails?.tags
            ?.filter { it.type == "subscription_tag" }
        subTag?.let { viewModel.getPurchasableItems(it.map { tag -> tag.nameEn }) }
    }

    /**
     * Each key press or touch restarts the 5 s debounce, so the details stay visible while the
     * user is active.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        userActiveSubject.onNext(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing once ends all the user-activity chains added on each MAIN_VIDEO_PLAY.
        if (disposables.isDisposed.not()) disposables.dispose()
    }

    /**
     * Needs tvbVideoFragment and a VideoDetailsFragment. A position at or past the duration is
     * reported as 0, so a finished episode shows as unwatched. For example, position 1800 with
     * duration 1800 stores 0.
     */
    private fun updateLocalEpisodePlaybackTime() {
        val playbackPosition = tvbVideoFragment?.getPlayBackTime()!!
        val duration = tvbVideoFragment?.getDuration()!!

        (detailsFragment as VideoDetailsFragment).updateEpisodePlaybackTime(
            if (playbackPosition >= duration) 0 else playbackPosition, duration
        )
    }

    /**
     * Handles three states. If both details and purchase are hidden, the player is full screen, so
     * it returns to the details and saves the position. If the purchase screen is open, it closes
     * it. Otherwise default back handling runs.
     */
    override fun onBackPressed() {
        when {
            binding.fragmentDetails.visibility == View.GONE && binding.fragmentPurchase.visibility == View.GONE -> {
                // The emission reaches takeWhile after the debounce, finds the flag set, and ends
                // the chain, so the details are not hidden again.
                isFromPlayer = true
                userActiveSubject.onNext(true)
                togglePlayerFragment(false)
                tvbVideoFragment?.pause()
                (detailsFragment as VideoDetailsFragment).focusCurrentEpisode()
                saveHistory()
                updateLocalEpisodePlaybackTime()
            }
            binding.fragmentPurchase.visibility == View.VISIBLE -> {
                purchaseFragment.dispose()
                binding.fragmentDetails.visibility = View.VISIBLE
                binding.fragmentPurchase.visibility = View.GONE
                clearFragment(purchaseFragment)

                if (detailsFragment is VideoDetailsFragment) {
                    // Focus goes back to the subscribe button if no episode was picked. Otherwise
                    // it goes to the episode whose id was stored on click.
                    if (episodeFocused == -1) {
                        (detailsFragment as VideoDetailsFragment).focusSubscribeBtn()
                    } else {
                        (detailsFragment as VideoDetailsFragment).focusEpisode(
                            episodeFocused
                        )
                    }
                }


                // Logs leaving the QR purchase screen. resID is "tvod" if any localized tag
                // contains tvod in any case.
                val subTag = viewModel.videoDetailsData.value?.programmeDetails?.tags
                    ?.filter { it.type == "subscription_tag" }
                    ?.map { if (language == Language.CHINESE.value) it.nameTc else it.nameEn }

                if (subTag != null) {
                    val isTvod = subTag.any { it.contains("tvod", true) }
                    val hashMap = hashMapOf(
                        "type" to "subscription",
                        "label" to "purchaseFlow/QRCode/exit",
                        "resID" to if (isTvod) "tvod" else "svod",
                        "randomPurchaseID" to randomPurchaseId
                    )
                    TrackingManager.customEvent("btnClick", hashMap)
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * On completion the position is saved as 0. The checkout duration is truncated to whole units
     * and multiplied by 1000, so 1500.7 becomes 1500000. Nothing is saved without a
     * currentEpisode.
     */
    private fun saveHistory(completion: Boolean = false) {
        val playbackPosition = if (completion.not()) {
            tvbVideoFragment?.getPlayBackTime()!!
        } else 0
        val duration = videoCheckout.duration.toDouble().toInt() * 1000
        currentEpisode?.let {
            viewModel.addHistory(
                "programme", _programmeId, it.episodeId.toInt(), playbackPosition, duration
            )
        }

    }

    override fun onTvbPlayerChangeStatus(
        playerStatus: BaseVideoPlayerFragment.PlayerStatus,
        vararg objects: Any
    ) {
        when (playerStatus) {
            // The button flags were set by the neighbour lookup that ran before the player was
            // built.
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_START -> {
                tvbVideoFragment?.showPreviousEpisode(showPreviousEpisodeBtn)
                tvbVideoFragment?.showNextEpisode(showNextEpisodeBtn)
                (detailsFragment as VideoDetailsFragment).focusCurrentEpisode(true)
            }
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PLAY -> {
                isFromPlayer = false
                // After 5 s with no interaction, the details are hidden and the player shows full
                // screen. isFromPlayer is cleared first so this new chain is not stopped at once.
                userActiveSubject.debounce(5000L, TimeUnit.MILLISECONDS)
                    .takeWhile { !isFromPlayer }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { togglePlayerFragment(true) }
                    .run { disposables.add(this) }

                // Feeds the debounce right away, so the details hide even if the user never
                // presses a key.
                userActiveSubject.onNext(true)
            }
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PAUSE -> {
                // On the back path, the details are already visible and that path saves on its
                // own, so only a pause during full-screen playback saves here.
                if (binding.fragmentDetails.visibility == View.GONE) saveHistory()
            }
            BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION -> {
                // A null autoplay setting counts as on. Only an explicit false stops here and
                // leaves the details visible. If autoplay is on, the accumulated play time decides
                // between the confirm popup and going straight to the next episode.
                saveHistory(true)
                updateLocalEpisodePlaybackTime()
                lifecycleScope.launch {
                    val autoPlay = DataStoreManager(this@VideoDetailsActivity)
                        .getFromDataStore(DataStoreManager.AUTO_PLAY).first() as Boolean?
                    if (autoPlay == false) {
                        Timber.d("show vod details")
                        binding.darkLayer.visibility = View.VISIBLE //stop auto play, just show details
                    } else if (needPopUpToPlayNext()) {
                        showPopUpToPlayNext()
                    } else {
                        goToNextEpisode()
                    }
                }
            }
            else -> Timber.d("onTvbPlayerChangeStatus: ${playerStatus.name}")
        }
    }

    override fun onTvbPlayerError(playerStatus: BaseVideoPlayerFragment.PlayerStatus,
                                  vararg objects: Any?) {

    }

    /**
     * Previous and next save the current position and refresh the local playback time before
     * switching episodes. Subtitle, audio and speed choices are saved to DataStore, and bundle
     * reads them back for the next player start.
     */
    override fun onTvbPlayerAction(playerAction: BaseVideoPlayerFragment.PlayerAction,
                                   vararg objects: Any) {
        when {
            playerAction == VideoPlayerAction.PREVIOUS_EPISODE_BUTTON_CLICKED -> {
                saveHistory()
                updateLocalEpisodePlaybackTime()
                goToPreviousEpisode()
            }
            playerAction == VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED -> {
                saveHistory()
                updateLocalEpisodePlaybackTime()
                goToNextEpisode()
            }
            playerAction == VideoPlayerAction.CHANGE_SUBTITLE -> {
                // The player must pass the new value as the first argument with the matching type,
                // or the cast throws ClassCastException.
                val subtitle = objects[0] as String
                Timber.d("playerchange subtitle: $subtitle")
                lifecycleScope.launch { DataStoreManager(this@VideoDetailsActivity).saveToDataStore(DataStoreManager.SUBTITLE, subtitle) }
            }
            playerAction == VideoPlayerAction.CHANGE_AUDIO -> {
                val audio = objects[0] as String
                Timber.d("playerchange audio: $audio")
                lifecycleScope.launch { DataStoreManager(this@VideoDetailsActivity).saveToDataStore(DataStoreManager.AUDIO, audio) }
            }
            playerAction == VideoPlayerAction.CHANGE_SPEED -> {
                val speed = objects[0] as Int
                Timber.d("playerchange speed: $speed")
                lifecycleScope.launch { DataStoreManager(this@VideoDetailsActivity).saveToDataStore(DataStoreManager.SPEED, speed) }
            }
        }
    }

    override fun onTvbPlayerShareToSocialNetwork(vararg objects: Any?) {

    }

    override fun syncTheme(appTheme: MyAppTheme) {

    }

    /**
     * A 1001 result from login reloads the details through startForResult.
     */
    fun login() {
        startForResult.launch(Intent(this, LoginActivity::class.java))
    }

    /**
     * Does nothing for a logged-out customer. A subscribed user with an episode that fails
     * Utils.episodeValid is ignored. The same episode resumes without a new checkout. A new
     * episode asks for the PIN first when needPin is set; otherwise it is checked out. An
     * unplayable episode opens the subscribe popup.
     */
    override fun onEpisodeClick(episode: EpisodeObject, tooglePlayer: Boolean) {
        if (isLogin()) {
            episodeFocused = episode.episodeId.toInt()
            currentPlayedDuration = 0
            if (subscribed || Utils.canPlayEpisode(episode)) {
                if (subscribed && Utils.episodeValid(episode).not()) return
                if (currentEpisode?.episodeId?.toInt() == episode.episodeId.toInt()) {
                    tvbVideoFragment?.resume()
                    togglePlayerFragment(tooglePlayer)
                } else {
                    currentEpisode = episode
                    if (needPin) {
                        showPinInputPopup()
                    } else {
                        checkoutVideo()
                        togglePlayerFragment(tooglePlayer)
                    }
                }
            } else {
                showSubscribePopup()
            }
        }
    }

    private fun checkoutVideo() {
        // The !! requires currentEpisode. The checkout result continues in the videoCheckout
        // observer.
        viewModel.videoCheckOut(currentEpisode!!.videoId.toInt())
    }

    override fun onPreviousEpisode(episode: VideoDetailsViewModel.EpisodeData?) {
        if (episode != null) {
            previousEpisode = episode
            showPreviousEpisodeBtn = true
        } else {
            Timber.d("This is the first episode of this programme")
            showPreviousEpisodeBtn = false
        }
    }

    override fun onNextEpisode(episode: VideoDetailsViewModel.EpisodeData?) {
        if (episode != null) {
            nextEpisode = episode
            showNextEpisodeBtn = true
        } else {
            Timber.d("This is the last episode of this programme")
            showNextEpisodeBtn = false
        }

        // Every next-episode resolution ends by creating or refreshing the player, including the
        // null case that hides the next button.
        this.initializePlayer()
    }

    /**
     * The new episode is checked out, and the checkout observer then recomputes both neighbours
     * and refreshes the player. Only neighbours that came from another group carry an
     * episodeGroup; in-group neighbours are built with null, so the local list is kept.
     */
    private fun goToPreviousEpisode() {
        if (previousEpisode != null) {
            if (subscribed || Utils.canPlayEpisode(previousEpisode!!.episode)) {
                Timber.d("nextOrPrevious episodeId: ${previousEpisode!!.episode.videoId}")
                currentEpisode = previousEpisode!!.episode

                (detailsFragment as VideoDetailsFragment).selectPreviousEpisodeGroup()
                previousEpisode!!.episodeGroup?.let {
                    (detailsFragment as VideoDetailsFragment).updateEpisodes()
                    episodes.clear()
                    episodes.addAll(it.items)
                }
                viewModel.videoCheckOut(previousEpisode!!.episode.videoId.toInt())
            } else {
                showSubscribePopup()
            }
        } else {
            Timber.d("This is the first episode of this programme")
        }
    }

    private fun goToNextEpisode() {
        if (nextEpisode != null) {
            if (subscribed || Utils.canPlayEpisode(nextEpisode!!.episode)) {
                Timber.d("nextOrPrevious episodeId: ${nextEpisode!!.episode.videoId}")
                currentEpisode = nextEpisode!!.episode

                (detailsFragment as VideoDetailsFragment).selectNextEpisodeGroup()
                nextEpisode!!.episodeGroup?.let {
                    (detailsFragment as VideoDetailsFragment).updateEpisodes()
                    episodes.clear()
                    episodes.addAll(it.items)
                }
                viewModel.videoCheckOut(nextEpisode!!.episode.videoId.toInt())
            } else {
                showSubscribePopup()
            }
        } else {
            Timber.d("This is the last episode of this programme")
        }
    }

    /**
     * Has a side effect: each call adds the finished video's duration to the running total. The
     * remote value is in minutes and defaults to 360, so the limit is 21600 s. With 2700 s
     * episodes, the eighth completion reaches 21600 and triggers the popup.
     */
    fun needPopUpToPlayNext(): Boolean {
        val configValue = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AUTO_PLAY_DURATION)
            .ifEmpty { "360" }
        val maxDuration = configValue.toInt() * 60
        currentPlayedDuration += videoCheckout.duration.toDouble().toInt()
        Timber.d("needPopUpToPlayNext currentPlayedDuration $currentPlayedDuration maxDuration $maxDuration")
        return currentPlayedDuration >= maxDuration
    }

    /**
     * Confirm cancels the timer, resets the counter and plays the next episode. If nothing is
     * pressed within 30 s, the timer closes the popup, resets the counter, returns to the details
     * as back would, and saves history only while the player is still playing.
     */
    fun showPopUpToPlayNext() {
        val pre = getString(R.string.video_details_confirm_play_next)
        val message = String.format(pre, confirmAutoPlayPopUpDelay / 1000)
        confirmAutoPlayPopUp = showOneBtnDialog(message, getString(R.string.button_confirm), {
            //UI confirm events
            confirmAutoPlayPopUpTimer?.cancel()
            currentPlayedDuration = 0
            goToNextEpisode()
        }, null, false)

        //schedule UI event after confirmAutoPlayPopUpDelay
        confirmAutoPlayPopUpTimer = lifecycleScope.launch(Dispatchers.Main) {
            delay(confirmAutoPlayPopUpDelay)
            //UI cancelled events
            confirmAutoPlayPopUp?.dismiss()
            currentPlayedDuration = 0
            isFromPlayer = true
            userActiveSubject.onNext(true)
            togglePlayerFragment(false)
            (detailsFragment as VideoDetailsFragment).focusCurrentEpisode()
            tvbVideoFragment?.playerFragment?.player?.let { if (it.isPlaying) saveHistory() }
            updateLocalEpisodePlaybackTime()
        }
    }

    /**
     * While the purchase screen is visible, keys are also forwarded to it, but handling continues
     * below. Ads, the U-shape overlay or visible details get default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (binding.fragmentPurchase.visibility == View.VISIBLE) {
            purchaseFragment.dispatchKeyEvent(event)
        }

        if(tvbVideoFragment != null){
            if (tvbVideoFragment?.isInStreamAdPlaying!!) {
                return super.dispatchKeyEvent(event)
            }
            if (tvbVideoFragment?.isUShapeShowing!!) {
                return super.dispatchKeyEvent(event)
            }
        }
        if (binding.fragmentDetails.visibility == View.VISIBLE) {
            return super.dispatchKeyEvent(event)
        }

        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if(tvbVideoFragment != null){
                    // Back first hides the time-shift controller and consumes the key. A second
                    // back then reaches default handling.
                    if (tvbVideoFragment?.isTimeShiftDisplayed!!) {
                        tvbVideoFragment?.playerFragment?.setUIStatus(
                            VideoPlayerUIComponent.PLAYER_UICONTROLLER,
                            DisplayStatus.HIDE_UICONTROLLER
                        )
                        return true
                    }
                }
                return super.dispatchKeyEvent(event)
            }
            else -> {
                // The player sees the key first. If it declines, only ACTION_DOWN events and
                // DPAD_CENTER reach the activity. Any other key, such as an unhandled ACTION_UP,
                // is consumed by returning true.
                val handled = tvbVideoFragment?.dispatchKeyEvent(event) ?: false
                if (handled.not()) {
                    if (event.action == KeyEvent.ACTION_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        return super.dispatchKeyEvent(event)
                    }
                }
            }
        }
        return true
    }

    /**
     * The first call creates the player with the bundle and registers this activity as its
     * listener. Later calls reuse the same fragment, lock its actions, swap in a fresh bundle and
     * restart playback.
     */
    private fun initializePlayer() {
        if (tvbVideoFragment == null) {
            val tvbVideoFragment = TVBVideoFragment()
            val playerBundle = bundle
            hasDelayPreroll = false
            tvbVideoFragment.arguments = playerBundle
            tvbVideoFragment.setSuperNewUiPlayerListener(this)
            replaceFragment(R.id.fragment_player, tvbVideoFragment)
            this.tvbVideoFragment = tvbVideoFragment
        } else {
            tvbVideoFragment!!.setIsLockAction(true)
            tvbVideoFragment!!.arguments = bundle
            tvbVideoFragment!!.updateBundle()
            tvbVideoFragment!!.initPlayer()
        }
    }

    /**
     * Builds a new Bundle on every read and blocks on several DataStore reads. Every read also
     * fires a scnOpen event, so each player start sends one. It requires videoCheckout,
     * currentEpisode, customer and a VideoDetailsFragment.
     */
    private val bundle: Bundle
        get() {
            val bundle = Bundle()
            val headers: MutableMap<String, String> = HashMap()
            headers["cookie"] = ""
            val drmHeaders: MutableMap<String, String?> = HashMap()
            drmHeaders["X-Service-ID"] = "super"
            // The DRM license request carries the user token from gone together with a fixed
            // service id and platform.
            drmHeaders["X-User-Token"] = gone.getUserToken()
            drmHeaders["X-Client-Platform"] = "android_tv"
            bundle.putSerializable("headers", headers as HashMap<String, String>)
            bundle.putSerializable("drm_headers", drmHeaders as HashMap<String, String?>)
            // The license address ends with the checkout's contentId, so each video requests its
            // own license.
            bundle.putString("licenseUrl", "https://wv.drm.example/wvproxy/mlicense?contentid=" + videoCheckout.contentId)
            bundle.putLong("delayPrerollTime", if (hasDelayPreroll) DEFAULT_DELAY_PREROLL_TIME else 0)
            bundle.putString("preroll_ad_tag_uri", "")
            bundle.putString("midroll_ad_tag_uri", "")
            bundle.putString("liveroll_ad_tag_uri", "")
            bundle.putString("drm_type", videoCheckout.drm)
            bundle.putBoolean("isLive", false)
            bundle.putParcelableArrayList("subtitles", ArrayList(videoCheckout.subtitles))
            // Resumes from the playback position the details fragment holds for the current
            // episode.
            bundle.putInt("startTime", (detailsFragment as VideoDetailsFragment).getEpisodePlayBack())

            runBlocking {
                // A missing autoplay setting counts as on. The next episode's thumbnail and name
                // are sent only while autoplay is on.
                val autoPlay = DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.AUTO_PLAY).first() as Boolean? ?: true
                if (autoPlay) {
                    val episode = nextEpisode?.episode
                    bundle.putString("nextEpisodeThumbnailUrl", episode?.image?.small)
                    bundle.putString("nextEpisodeName", episode?.nameTc)
                }
                var url: String? = null
                var quality = ""
                // The saved quality picks the matching profile's stream. If no quality is saved,
                // or no profile has it, the first profile's stream and quality are used, and the
                // !! then requires at least one profile.
                DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.QUALITY).first()?.let {
                    quality = it
                    url = videoCheckout.profiles.firstOrNull { pro -> pro.quality == it }?.streamingPath }
                if (url == null) {
                    url = videoCheckout.profiles.firstOrNull()?.streamingPath
                    quality = videoCheckout.profiles.firstOrNull()?.quality!!
                }
                bundle.putString("uri", url)
                // Defaults: subtitle "tc" and speed 1. Audio is sent only when a choice was saved.
                val subtitle = DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.SUBTITLE).first() ?: "tc"
                bundle.putString("subtitle", subtitle)
                DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.AUDIO).first()?.let {
                    bundle.putString("audio", it)
                }
                val speed = DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.SPEED).first() as Int? ?: 1
                bundle.putInt("speed", speed)


                bundle.putString("youboraAssetName", viewModel.videoDetailsData.value?.programmeDetails?.nameTc + currentEpisode?.let {
                    "-" + Utils.getEpisodeName(titleOnly, it, language)
                })


                var advertisingId = "00000000-0000-0000-0000-000000000000" //default
                // The default advertising id is kept only when no ADID is stored.
                DataStoreManager(this@VideoDetailsActivity).getFromDataStore(DataStoreManager.ADID).first()?.let {
                    advertisingId = it
                }

                val youboraTags = hashMapOf<String, Any?>()
                youboraTags["deviceId"] = com.cydara.gone.utils.Utils.getDeviceId(applicationContext)
                // Devices whose model is A20 send the device id as UUID4; all others send
                // AdManager.advertisingId.
                youboraTags["UUID4"] = if (Build.MODEL == "A20") com.cydara.gone.utils.Utils.getDeviceId(applicationContext) else AdManager.advertisingId
                youboraTags["network_type"] = Utils.getNetworkType(applicationContext)
                youboraTags["quality_label"] = quality
                youboraTags["app_ver"] = "2.0.2"
                youboraTags["viewingPlatform"] = customer.viewingPlatform
                youboraTags["videoId"] = currentEpisode!!.videoId.toString()
                youboraTags["drm"] = videoCheckout.drm
                youboraTags["profile_id"] = customer.profileNumber
                youboraTags["advertisingId"] = advertisingId
                youboraTags["video_stage"] = if (subscribed) "paid" else "free"
                youboraTags["program"] = viewModel.videoDetailsData.value?.programmeDetails?.nameTc

                bundle.putSerializable("youboraTags", youboraTags)

                val trackingTags = hashMapOf<String, Any?>()
                trackingTags["scnID"] = "VOD/" + viewModel.videoDetailsData.value?.programmeDetails?.nameEn
                trackingTags["scnLabel"] = "video"
                trackingTags["type"] = "playback"
                trackingTags["resID"] = viewModel.videoDetailsData.value?.programmeDetails?.nameEn
                trackingTags["programID"] = viewModel.videoDetailsData.value?.programmeDetails?.programmeId
                trackingTags["videoID"] = currentEpisode!!.videoId
                trackingTags["assetPath"] = currentEpisode!!.image.medium
                // viewMode is "preview" when Utils.canPlayEpisode accepts the current episode, and
                // "others" otherwise.
                trackingTags["viewMode"] =  if (Utils.canPlayEpisode(currentEpisode!!)) "preview" else "others"
                trackingTags["streamType"] =  "vod"
                trackingTags["qualityLabel"] =  quality
                trackingTags["videoStage"] =   if (subscribed) "paid" else "free"
                trackingTags["vodLength"] =   (videoCheckout.duration)
                trackingTags["playlistID"] = 0
                trackingTags["videoOrder"] = 1
                trackingTags["videoID_channelNo"] = viewModel.videoDetailsData.value?.programmeDetails?.programmeId

                bundle.putSerializable("trackingTags", trackingTags)




                // This is the screen-view event behind the per-start scnOpen noted above.
                val hashMap = hashMapOf<String, Any?>()
                hashMap["scnID"] = "VOD/" + viewModel.videoDetailsData.value?.programmeDetails?.nameEn
                hashMap["scnLabel"] = "vod/" + currentEpisode!!.videoId
                hashMap["type"] = "video"
                hashMap["label"] = "view"
                hashMap["resID"] = "VOD/" + viewModel.videoDetailsData.value?.programmeDetails?.nameEn
                hashMap["programID"] = viewModel.videoDetailsData.value?.programmeDetails?.programmeId
                hashMap["videoID"] = currentEpisode!!.videoId
                hashMap["viewMode"] =  if (Utils.canPlayEpisode(currentEpisode!!)) "preview" else "others"
                hashMap["streamType"] = "vod"
                hashMap["videoStage"] =  if (subscribed.not()) "free" else "paid"

                TrackingManager.customEvent("scnOpen", hashMap)
            }
            return bundle
        }

    /**
     * Without an HKID, the HKID popup opens first. Otherwise playback pauses, the debounce chain
     * is stopped, the details are swapped for the purchase container, and a PurchaseFragment is
     * added with a back stack entry. onBackPressed and dispatchKeyEvent use that fragment later.
     */
    fun showPurchaseUrlQRCode(subscriptionTags: List<String>) {
        if (customer.hkid.isNullOrEmpty()) {
            showHKIDPopup(subscriptionTags)
        } else {
            tvbVideoFragment?.pause()
            isFromPlayer = true
            userActiveSubject.onNext(true)
            togglePlayerFragment(false)
            binding.fragmentDetails.visibility = View.GONE
            binding.fragmentPurchase.visibility = View.VISIBLE

            val fragmentPurchaseUrl = PurchaseFragment()
            val bundle = Bundle()
            bundle.putInt("programmeId", _programmeId)
            bundle.putStringArrayList("subscriptionTags", ArrayList(subscriptionTags))
            bundle.putString("randomPurchaseId", randomPurchaseId)
            fragmentPurchaseUrl.arguments = bundle
            replaceFragmentWithBackStack(R.id.fragment_purchase, fragmentPurchaseUrl)

            purchaseFragment = fragmentPurchaseUrl
        }
    }

    /**
     * Playing hides the preview images, the dark layer and the details, and tells the player to
     * hide its own programme details. Not playing shows only the dark layer and the details; the
     * preview images stay hidden.
     */
    private fun togglePlayerFragment(isPlay: Boolean) {
        when (isPlay) {
            true -> {
                binding.ivPreview.visibility = View.GONE
                binding.ivSecondPoster.visibility = View.GONE
                binding.darkLayer.visibility = View.GONE
                binding.fragmentDetails.visibility = View.GONE
                tvbVideoFragment?.playerFragment?.setUIStatus(
                    VideoPlayerUIComponent.PROGRAM_DETAILS,
                    DisplayStatus.PROGRAM_DETAILS_HIDE
                )
            }
            else -> {
                binding.darkLayer.visibility = View.VISIBLE
                binding.fragmentDetails.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returning from the stopped state replaces this instance with a new one started from the same
     * intent, so every field and observer is rebuilt.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
        startActivity(intent)
    }

    fun isLogin(): Boolean {
        return customer.isLogin()
    }

    /**
     * With secondPoster, a blurred backdrop and a poster a quarter of the screen wide at 16:9 are
     * loaded. A 1920-wide screen gives 480 × 270, from 480 * 9 / 16.0.
     */
    private fun loadPreview(programmeDetail: ProgrammeDetailResponse, secondPoster: Boolean = true) {
        if (secondPoster) {
            //backdrop
            Glide.with(this).load(programmeDetail.image?.landscapeMedium)
                .transform(CustomBlurTransformation(this)).into(binding.ivPreview)
            //poster
            Glide.with(this).load(programmeDetail.image?.landscapeSmall)
                .into(binding.ivSecondPoster)
            val lp = binding.ivSecondPoster.layoutParams
            lp?.width = (getScreenWidth(this) / 4)
            lp?.height = (getScreenWidth(this) / 4 * 9 / 16.0).roundToInt()
            binding.ivSecondPoster.layoutParams = lp
        } else {
            Glide.with(this).load(programmeDetail.image?.landscapeMedium)
                .into(binding.ivPreview)
        }
    }


    /**
     * Uses the tags' nameTc values for the purchase screen and the tvod check. A fresh
     * randomPurchaseId is created before the QR screen opens, so that screen and this event share
     * it.
     */
    fun subscribeService() {
        val subTag = viewModel.videoDetailsData.value?.programmeDetails?.tags
            ?.filter { it.type == "subscription_tag" }
            ?.map { it.nameTc }
        if (subTag != null) {
            val isTvod = subTag.any { it.contains("tvod", true) }
            randomPurchaseId = "${customer.id}${Utils.get16RandomNumberString()}"
            showPurchaseUrlQRCode(subTag)

            val hashMap = hashMapOf(
                "scnID" to "VOD/${viewModel.videoDetailsData.value?.programmeDetails?.nameEn}",
                "scnLabel" to "video",
                "type" to "subscription",
                "label" to "purchaseStart",
                "resID" to if (isTvod) "tvod" else "svod",
                "programID" to viewModel.videoDetailsData.value?.programmeDetails?.programmeId,
                "randomPurchaseID" to randomPurchaseId
            )
            TrackingManager.customEvent("btnClick", hashMap)
        }
    }

    fun purchaseComplete() {
        binding.fragmentDetails.visibility = View.VISIBLE
        binding.fragmentPurchase.visibility = View.GONE
        // Reloading runs initSubscriptions again, which marks the user subscribed once the
        // purchase shows up.
        viewModel.getAllVideoDetails(customer, _programmeId)
    }

    fun purchaseFailed() {
        binding.fragmentDetails.visibility = View.VISIBLE
        binding.fragmentPurchase.visibility = View.GONE
        showOneBtnDialog(getString(R.string.purchase_lost_connection))
    }

    override fun onEpisodeGroupClick(startEpisodeNo: Int, endEpisodeNo: Int) {
        // The loaded group reaches the episodes observer, which refreshes the list and the default
        // episode.
        viewModel.getVideoEpisodes(_programmeId, startEpisodeNo, endEpisodeNo)
    }

    private fun getPreviousEpisode() {
        // If the current episode is first in the list, or not found at all, the previous group is
        // searched. A missing index of -1 gives -2, which is below 0.
        val index = episodes.indexOfFirst { it.episodeId.toInt() == currentEpisode?.episodeId?.toInt() }
        if (index-1 >= 0) onPreviousEpisode(VideoDetailsViewModel.EpisodeData(episodes[index-1], null))
        else getPreviousEpisodeGroupLastEpisode()
    }

    /**
     * Finds the group whose number range holds the current episode number and fetches the group
     * before it. With groups 1–20 and 21–40, episode 21 fetches 1–20. Episode 5, or no current
     * episode, matches nothing usable and reports no previous episode.
     */
    private fun getPreviousEpisodeGroupLastEpisode() {
        var index = -1
        this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups?.forEachIndexed { i, it ->
            val episodeNo = currentEpisode?.episodeNo?.toInt() ?: -1
            if (it.startEpisodeNo.toInt() <= episodeNo && it.endEpisodeNo.toInt() >= episodeNo) {
                index = i-1
            }
        }
        this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups?.let {
            if (index >= 0)
                it[index].apply { viewModel.getVideoEpisodes(_programmeId, this.startEpisodeNo.toInt(), this.endEpisodeNo.toInt(), false, false) }
            else onPreviousEpisode(null)
        }
    }

    private fun getNextEpisode() {
        // A missing current episode gives index -1, so index+1 is 0 and the list's first episode
        // becomes the next one.
        val index = episodes.indexOfFirst { it.episodeId.toInt() == currentEpisode?.episodeId?.toInt() }
        if (index+1 < episodes.size) onNextEpisode(VideoDetailsViewModel.EpisodeData(episodes[index+1], null))
        else getNextEpisodeGroupFirstEpisode()
    }

    /**
     * With groups 1–20 and 21–40, episode 20 fetches 21–40, and its last flag is true instead of
     * false. Episode 35 points past the last group, and no match stays -1; both report no next
     * episode.
     */
    private fun getNextEpisodeGroupFirstEpisode() {
        var index = -1
        this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups?.forEachIndexed { i, it ->
            val episodeNo = currentEpisode?.episodeNo?.toInt() ?: -1
            if (it.startEpisodeNo.toInt() <= episodeNo && it.endEpisodeNo.toInt() >= episodeNo) {
                index = i+1
            }
        }
        this.viewModel.videoDetailsData.value?.programmeDetails?.episodeGroups?.let {
            if (index < it.size && index != -1)
                it[index].apply { viewModel.getVideoEpisodes(_programmeId, this.startEpisodeNo.toInt(), this.endEpisodeNo.toInt(), false, true) }
            else onNextEpisode(null)
        }
    }

    fun addFavourite() {
        // The result comes back through the favorite observer, and exceeding the limit comes back
        // through addFavError.
        viewModel.addFavourite(_programmeId)
    }

    fun removeFavourite() {
        viewModel.removeFavourite(_programmeId)
    }

    /**
     * Fires a popUp event on show. randomPurchaseId is still the previous flow's value or "" at
     * that point. Cancel restores focus, clears currentEpisode and logs the cancel. Purchase
     * starts subscribeService. The third callback clears the same state without logging.
     */
    private fun showSubscribePopup() {
        val subTag = viewModel.videoDetailsData.value?.programmeDetails?.tags
            ?.filter { it.type == "subscription_tag" }
            ?.map { it.nameTc }
        if (subTag != null) {
            val isTvod = subTag.any { it.contains("tvod", true) }

            val bodyLeft = getString(R.string.purchase_alert)
            val bt1 = getString(R.string.button_cancel)
            val bt2 = getString(R.string.button_purchase)
            showTwoBtnDialog(bodyLeft, bt1, bt2, {
                if (detailsFragment is VideoDetailsFragment) {
                    (detailsFragment as VideoDetailsFragment).focusCurrentEpisode()
                }
                currentEpisode = null

                val hashMap = hashMapOf(
                    "scnID" to "VOD/${viewModel.videoDetailsData.value?.programmeDetails?.nameEn}",
                    "scnLabel" to "video",
                    "type" to "subscription",
                    "label" to "purchaseStart/cancel",
                    "resID" to if (isTvod) "tvod" else "svod",
                    "randomPurchaseID" to randomPurchaseId
                )
                TrackingManager.customEvent("btnClick", hashMap)
            }, { subscribeService() }, {
                if (detailsFragment is VideoDetailsFragment) {
                    (detailsFragment as VideoDetailsFragment).focusCurrentEpisode()
                }
                currentEpisode = null
            }, isCancelable = false)

            val hashMap = hashMapOf(
                "scnID" to "VOD/${viewModel.videoDetailsData.value?.programmeDetails?.nameEn}",
                "scnLabel" to "video",
                "type" to "subscription",
                "label" to "purchaseStart",
                "resID" to if (isTvod) "tvod" else "svod",
                "programID" to _programmeId,
                "randomPurchaseID" to randomPurchaseId
            )
            TrackingManager.customEvent("popUp", hashMap)
        }
    }
}
