/*
 * Shows the details screen for one programme in a D-pad driven layout and sends the viewer on to
 * login, purchase, tag search or playback. Data comes from the shared NewVideoDetailsViewModel.
 * fetchData asks it for the customer profile (logged in) or the video details directly.
 * observeData reacts to each LiveData by filling titles, tags, subscription buttons and the
 * VideoDetailsAdapter, and the adapter calls back through VideoDetailsListener for focus, header,
 * episode, clip and footer events. The fields isSubscribed, showUpgrade, remainingQuota and the
 * tracking maps are written while a details value is rendered and read later by clicks, tracking
 * and adapter setup, so the order of steps inside the videoDetailsData observer matters. Focus
 * drives a three-state MotionLayout (TOP, MIDDLE, BOTTOM), and onKeyDown overrides D-pad and back
 * keys to keep focus inside the intended areas.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.TagAdapter
import com.cydara.mytvsuper.atv.adapter.VideoDetailsAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentNewVideoDetailsBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isGeneralOnly
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isLimitedNotTv
import com.cydara.mytvsuper.atv.extension.isPosterDim
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.extension.setColors
import com.cydara.mytvsuper.atv.extension.toDisplayString
import com.cydara.mytvsuper.atv.extension.toHumanReadableDateTime
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.VideoDetailsListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SubscriptionData
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.search.SearchFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import com.cydara.mytvsuper.atv.view.VideoDetailsFlexboxLayoutManager
import com.cydara.mytvsuper.atv.view.VideoDetailsVerticalLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import helper.ConfigHelper
import helper.LabellingHelper
import io.swagger.client.model.ChannelObjectTags
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeDetailsObjectArtists
import io.swagger.client.model.ProgrammeRecommendationResponse
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

@AndroidEntryPoint
class NewVideoDetailsFragment :
    Hilt_NewVideoDetailsFragment<FragmentNewVideoDetailsBinding>(),
    VideoDetailsListener,
    VideoDetailsFlexboxLayoutManager.OnFocusListener {

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao
    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Supplies the date output patterns used for the last-valid-date and expiry texts.
     */
    @Inject
    lateinit var resourcesHelper: ResourcesHelper
    /**
     * Every read goes through a safe call. A null customer counts as not a general profile and has
     * no hkid. It fails `isSTBPlatform() == true` (no button hidden) and also fails
     * `isSTBPlatform() == false`, so the upgrade popup is skipped for it.
     */
    var customer: Customer? = null
    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    val viewModel by activityViewModels<NewVideoDetailsViewModel>()

    /**
     * Each state maps to a MotionLayout ConstraintSet id. animateLayout compares resId with the
     * root's currentState to skip a transition that has already been reached.
     */
    enum class AnimateState(@IdRes val resId: Int) {
        TOP(R.id.top),
        MIDDLE(R.id.middle),
        BOTTOM(R.id.bottom)
    }

    /**
     * Chooses which single action button showButtonLayout leaves visible; NONE hides all three.
     */
    enum class ButtonType { LOGIN, PURCHASE, REDEEM, NONE }

    /**
     * Written only in updateSubscriptionUI, which runs only for logged-in users, so guests keep
     * false. It is then copied into the adapter, tracking maps, label lookup and player extras.
     */
    private var isSubscribed = false
    /**
     * Taken from the subscribed item when there is one. A render without a subscribed item leaves
     * the previous value in place.
     */
    private var showUpgrade = false
    /**
     * Sum of remaining TVOD quota over matching subscriptions, passed on to PurchaseFragment. It
     * is reset only when a TVOD offer with both category and quota is found; otherwise the
     * previous value stays.
     */
    private var remainingQuota = 0
    /**
     * Built from programme tags in screenTracking and attached to both the scnOpen event and the
     * delayed scnPurchasable event.
     */
    private var adCustomParams = mapOf<String, Any?>()
    /**
     * Payload for the scnPurchasable event sent two seconds after the view is created. It stays an
     * empty map until screenTracking has run.
     */
    private var scnPurchase = mapOf<String, Any?>()
    /**
     * Snapshot of the activity's blur state and focused view, taken before another fragment is
     * shown over this one. onHiddenChanged restores both when this fragment reappears.
     */
    private var lastBlurStatus = false
    private var lastFocusedView: View? = null
    /**
     * Regenerated on every subscribeService call, so the btnClick event and the PurchaseFragment
     * arguments carry the same id.
     */
    private var randomPurchaseId = ""

    /**
     * One launcher for both the login and the player activities; the result code tells which
     * screen returned. It is registered in a property initializer because launchers must be
     * registered before the fragment reaches STARTED.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                1001 -> { // back from login screen
                    Timber.d("[newVideoDetails] login success")
                    data?.let {
                        // The episode extra is forwarded to the view model; the
                        // playEpisodeAfterLogin observer below is what plays an episode coming
                        // from that path.
                        viewModel.setPlayEpisodeAfterLoginPublishSubject(it.getParcelableExtra("episodeObject"))
                    }

                    // Refetch so the profile, subscription buttons and favourite reflect the
                    // signed-in user.
                    fetchData()
                }
                2001 -> { // back from VODPlayerActivity
                    Timber.d("[newVideoDetails] back from VODPlayerActivity")
                    data?.let {
                        val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
                        @Suppress("UNCHECKED_CAST")
                        val videoHistories = it.getSerializableExtra("histories") as HashMap<Int, Pair<Int?, Int?>>
                        adapter.updateHistoriesFromPlayer(videoHistories, it.getParcelableExtra("lastEpisode"), it.getParcelableExtra("nextEpisode"))
                        // When the player sets showPurchaseDialog, the purchase flow starts here
                        // without any button click.
                        if (it.getBooleanExtra("showPurchaseDialog", false)) {
                            subscribeService()
                        }
                    }
                }
                2002 -> {
                    data?.let {
                        // Only a completed ad purchase triggers a refetch; other results with this
                        // code change nothing.
                        val isAdPurchaseComplete = it.getBooleanExtra("isAdPurchaseComplete", false)
                        if (isAdPurchaseComplete) {
                            fetchData()
                        }
                    }
                }
            }
        }

    /**
     * Used by the base fragment to inflate this screen's view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewVideoDetailsBinding
        get() = FragmentNewVideoDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must come first because every observer casts the RecyclerView adapters that
        // initUI installs.
        initUI()
        observeData()
        fetchData()

        // Runs two seconds after view creation and uses whatever scnPurchase and adCustomParams
        // hold at that moment. If the details haven't rendered yet, both are still empty maps.
        lifecycleScope.launch {
            delay(2000L)
            TrackingManager.customEvent(eventName = "scnPurchasable", scnPurchase, adCustomParams)
            Timber.d("scnPurchasable in vod : $scnPurchase ")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back from a fragment added on top restores the blur and focus captured before it
        // was shown.
        if (!hidden) {
            (activity as? NewVideoDetailsActivity)?.blurBackgroundImage(lastBlurStatus)
            (activity as? NewVideoDetailsActivity)?.setBackgroundImageVisibility(true)
            lastFocusedView?.requestFocus()
        }
    }

    /**
     * Logged-in users load the customer profile first. Its customerFetched signal then calls
     * getCustomerVideoDetails, so on that path the details are always requested after the profile.
     */
    fun fetchData(){
        if(viewModel.isLogin){
            viewModel.getCustomerProfile()
        } else {
            getCustomerVideoDetails()
        }
    }

    /**
     * Shows loading, then collects customer details while the view is at least STARTED.
     * repeatOnLifecycle cancels the collection on stop and restarts it on start.
     */
    private fun getCustomerVideoDetails(){
        viewModel.updateLoading(true)
        // Created outside the repeating block, so its value carries over when
        // collectCustomerDetails restarts. Each call of this method gets its own flag and its own
        // launch.
        val isLoad = Ref.BooleanRef().apply { element = true }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCustomerDetails(isLoad)
            }
        }
    }

    private fun initUI() {
        (activity as? NewVideoDetailsActivity)?.setBackgroundImageVisibility(true)
        // For Motion Layout (Animation)
        val onFocusChange = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                // Only gaining focus matters here; losing focus is ignored, so the view that takes
                // focus next decides the layout state.
                when(v){
                    binding.dummy -> {
                        Timber.d("[newVideoDetails] focus dummy")
                        // The dummy is a focus catcher; reaching it moves the layout to BOTTOM.
                        animateLayout(AnimateState.BOTTOM)
                    }
                    binding.tvPurchase, binding.tvRedeem, binding.tvLogin -> {
                        Timber.d("[newVideoDetails] focus purchase or login")
                        // The true flag delays re-enabling the dummy by one second inside
                        // animateLayout.
                        animateLayout(AnimateState.MIDDLE, true)
                    }
                }
            }
        }

        binding.dummy.onFocusChangeListener = onFocusChange
        binding.tvPurchase.onFocusChangeListener = onFocusChange
        binding.tvRedeem.onFocusChangeListener = onFocusChange
        binding.tvLogin.onFocusChangeListener = onFocusChange

        binding.tvFavorite.setOnClickListener { addOrRemoveFavorite(it as TextView) }
        binding.tvPurchase.setOnClickListener { subscribeService() }
        binding.tvRedeem.setOnClickListener { subscribeService() }
        binding.tvLogin.setOnClickListener { login() }
        // Down is consumed so focus can't leave favourite downward. Right jumps straight to the
        // adapter's header view instead of the default focus search.
        binding.tvFavorite.setOnKeyListener { _, keyCode, _ ->
            when(keyCode){
                KeyEvent.KEYCODE_DPAD_DOWN -> true
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
                    val focusView = adapter.getFocusView(VideoDetailsAdapter.ViewType.HEADER)
                    focusView?.requestFocus()
                    true
                }
                else -> false
            }
        }

        // A tag click opens a search for that tag over this fragment. Blur and focus are saved
        // first so onHiddenChanged can restore them on return.
        val onTagClickListener = object: OnItemClickListener<String> {
            override fun onItemClick(item: String) {
                lastBlurStatus = (activity as? NewVideoDetailsActivity)?.isBlur ?: false
                lastFocusedView = activity?.currentFocus
                (activity as? NewVideoDetailsActivity)?.setBackgroundImageVisibility(false)

                val newSearchFragment = SearchFragment()
                val bundle = Bundle()
                // The search keyword is the clicked tag's display text in the current language.
                bundle.putString("keyword", item)
                bundle.putBoolean("noSideMenu", true)

                newSearchFragment.arguments = bundle
                (activity as BaseFragmentActivity<*>).hideAndAddFragment(containerViewId = R.id.container, fragment = newSearchFragment, originalFragment = this@NewVideoDetailsFragment)
            }
        }

        // Set Type Tags
        binding.rvTypeTags.apply {
            // Each flexbox manager gets the left area, its own RecyclerView and this fragment as
            // focus listener, so focus moves inside the tag lists are reported back here.
            layoutManager = VideoDetailsFlexboxLayoutManager(context, binding.clLeftArea, binding.rvTypeTags, this@NewVideoDetailsFragment)
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setOrientation(FlexboxItemDecoration.BOTH)
                setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.tag_divider))
            })
            adapter = TagAdapter(onTagClickListener)
        }

        // Set Artist Tags
        binding.rvArtistTags.apply {
            layoutManager = VideoDetailsFlexboxLayoutManager(context, binding.clLeftArea, binding.rvArtistTags, listener = this@NewVideoDetailsFragment)
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setOrientation(FlexboxItemDecoration.BOTH)
                setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.tag_divider))
            })
            adapter = TagAdapter(onTagClickListener)
        }

        // Set Adapter
        binding.rvVideoDetails.apply {
            val rv = this
            layoutManager = VideoDetailsVerticalLayoutManager(rv.context, rv, DetailsFocusListener(rv, this@NewVideoDetailsFragment))
            addItemDecoration(EpisodeItemDecoration())
            // language comes from the base fragment and is fixed into the adapter when the adapter
            // is created.
            adapter = VideoDetailsAdapter(rv, this@NewVideoDetailsFragment, language)
        }
    }

    private fun observeData() {
        // Main render pass. It runs on every new details value and rewrites header text, buttons,
        // tags and the list.
        viewModel.videoDetailsData.observe(viewLifecycleOwner) {
            // The background image is only replaced when the programme has one; otherwise the
            // previous image stays.
            if (it.programmeDetails.image != null) {
                (activity as? NewVideoDetailsActivity)?.setBackgroundImage(it.programmeDetails.image?.landscapeLarge, it.programmeDetails.image?.landscapeMedium)
            }

            binding.tvEpisodeInfo.text = getEpisodeInfo(it.programmeDetails)
            if (language == Language.CHINESE.value) {
                binding.tvProgrammeTitle.text = it.programmeDetails.nameTc
                // The description is blank when latestEpisodeNo is 0, matching the year being left
                // out in getEpisodeInfo.
                binding.tvProgrammeDescription.text = if(it.programmeDetails.latestEpisodeNo.toInt() != 0) it.programmeDetails.shortDescTc else ""
            } else {
                binding.tvProgrammeTitle.text = it.programmeDetails.nameEn
                binding.tvProgrammeDescription.text = if(it.programmeDetails.latestEpisodeNo.toInt() != 0) it.programmeDetails.shortDescEn else ""
            }

            // Favourite, subscription state and the kids check apply only to logged-in users.
            // Guests get just the login button and no expiry text.
            if(viewModel.isLogin){
                binding.tvFavorite.visibility = View.VISIBLE
                updateFavorite(it.videoFavorite.isIsFavourite)
                // update Purchase Button / Not Eligible View
                updateSubscriptionUI(
                    it.programmeDetails,
                    it.subscribedItem,
                    it.customerSubscriptions,
                    it.purchasableItems
                )

                // General-only programmes warn a non-general profile right away; a null customer
                // also gets the popup because the check is != true.
                if(it.programmeDetails.isGeneralOnly()) {
                    if(customer?.isGeneralProfile() != true) {
                        showNotForKidsPopup()
                    }
                }
            } else {
                showButtonLayout(ButtonType.LOGIN)
                binding.tvFavorite.visibility = View.GONE
                binding.tvExpiry.text = null
            }

            (binding.rvVideoDetails.adapter as VideoDetailsAdapter).epiTitleOnly = it.programmeDetails.isDisplayEpiTitleOnly

            setTypeTags(it.programmeDetails.tags)
            setArtistTags(it.programmeDetails.artists)
            // setAdapter and screenTracking read isSubscribed, so they must run after
            // updateSubscriptionUI in this block.
            setAdapter(it.videoHistories, it.programmeDetails, it.programmeRecommendation)
            screenTracking(it.programmeDetails)

            // default focus
            val focusVideoList = (binding.rvVideoDetails.adapter as VideoDetailsAdapter)
                .getFocusView(VideoDetailsAdapter.ViewType.EPISODE_LIST)

            // Initial focus is only set when the episode list doesn't already hold focus, so a
            // re-render after a refetch doesn't move the user.
            if (focusVideoList?.hasFocus() != true) {
                requestInitialFocus()
            }

            // Runs last because the label lookup uses the isSubscribed value computed in this
            // pass.
            setLabellingView()
        }


        viewModel.favorite.observe(viewLifecycleOwner){
            updateFavorite(it)
        }

        // Current and next episode numbers come from the getEpisodeNoById request made in
        // setAdapter.
        viewModel.episodeNo.observe(viewLifecycleOwner){
            val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
            adapter.setHeader(it.currEpisode, it.nextEpisode)
        }

        // An episode page arrives after getVideoEpisodes; its first item also reshapes the episode
        // info line.
        viewModel.episodes.observe(viewLifecycleOwner){
            val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
            adapter.setEpisodes(it.items)
            updateEpisodeInfo(it.items.firstOrNull())
        }

        viewModel.tvodPurchaseSuccess.observe(viewLifecycleOwner){
            // With no loaded episode page there is nothing to play, so a purchase success does
            // nothing here.
            val episode = viewModel.episodes.value?.items?.firstOrNull() ?: return@observe
            // find historyEpisode
            val startTime = viewModel.videoDetailsData.value?.videoHistories?.items?.find { it.episodeId == episode.episodeId }?.let { itemsItem ->
                if (itemsItem.playbackTime != null && itemsItem.playbackTime != itemsItem.videoDuration) { itemsItem.playbackTime.toInt() } else { 0 }
            } ?: 0
            // Resume time comes from the matching history entry: playbackTime when it is set and
            // differs from videoDuration, else 0. For example, 600 of 2700 resumes at 600, 2700 of
            // 2700 restarts at 0, and no entry starts at 0.
            onEpisodeClick(episode, startTime)
        }

        // Uses the same resume rule for the episode chosen before logging in.
        viewModel.playEpisodeAfterLogin.observe(viewLifecycleOwner) { episode ->
            Timber.d("[newVideoDetails] playEpisodeAfterLogin")
            val startTime = viewModel.videoDetailsData.value?.videoHistories?.items?.find { it.episodeId == episode.episodeId }?.let { itemsItem ->
                if (itemsItem.playbackTime != null && itemsItem.playbackTime != itemsItem.videoDuration) { itemsItem.playbackTime.toInt() } else { 0 }
            } ?: 0
            onEpisodeClick(episode, startTime)
        }

        // Second half of the logged-in fetchData path: details are loaded only after the profile
        // arrives.
        viewModel.customerFetched.observe(viewLifecycleOwner) {
            getCustomerVideoDetails()
        }
    }

    private fun updateEpisodeInfo(firstEpisode: EpisodeObject?) {

        // With no episodes, everything up to and including the first '|' is dropped, so "A | B"
        // becomes "B". A text without '|' stays as it is.
        if(firstEpisode == null){
            val s = binding.tvEpisodeInfo.text
            val i = s.indexOf('|')
            if(i != -1){
                binding.tvEpisodeInfo.text = s.substring(i+1).trim()
            }

            // move focus to favorite button
            if(isSubscribed){
                // A subscribed user with an empty page and view type 3 at position 1 gets focus
                // moved to the favourite button.
                val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
                if(adapter.getItemViewType(1) == 3){
                    binding.tvFavorite.requestFocus()
                }
            }

        } else {
            // Catchup programmes that show episode titles only replace the leading part with the
            // first episode's name. substring(i) keeps the '|', so "Update 5 | Year X" becomes
            // "<name> | Year X".
            if (viewModel.videoDetailsData.value?.programmeDetails?.isDisplayEpiTitleOnly == true && viewModel.videoDetailsData.value?.programmeDetails?.versionType == "catchup") {
                val i = binding.tvEpisodeInfo.text.indexOf('|')
                val info = if(i != -1) binding.tvEpisodeInfo.text.substring(i).trim() else ""
                binding.tvEpisodeInfo.text = "${getString(R.string.episode_update_in_date_format).format(if(language == Language.CHINESE.value) firstEpisode.nameTc else firstEpisode.nameEn)} $info"
            }
        }
        // Shown in both branches, after either change has been made.
        binding.tvEpisodeInfo.visibility = View.VISIBLE
    }

    /**
     * Sends scnOpen right away and prepares scnPurchase for the delayed event. version is "tvod"
     * or "svod" from isTVOD(), upper-cased in the screen ids.
     */
    private fun screenTracking(programmeDetail: ProgrammeDetailResponse) {
        adCustomParams = Utils.getPropertyFromAdCustomParams(programmeDetail.tags)
        val version = if(isTVOD()) "tvod" else "svod"
        val ts = version.uppercase(Locale.ROOT)

        val map = hashMapOf(
            "scnID" to "Programme/$ts/${programmeDetail.nameEn}",
            "scnName" to programmeDetail.path,
            "screen_name" to programmeDetail.path,
            "scnLabel" to "programme/$version/${viewModel.programmeId}",
            "type" to "programme",
            "label" to "view",
            "resID" to "Programme/${version.uppercase(Locale.ROOT)}/${programmeDetail.nameEn}",
            "programID" to viewModel.programmeId
        )

        TrackingManager.customEvent(eventName = "scnOpen", data = map, additionalData = adCustomParams)

        // Episodes are requested asynchronously in setAdapter just before this, so this reads
        // whatever page is loaded now, possibly none, which gives a null videoID.
        val videoId: BigDecimal? = viewModel.episodes.value?.items?.firstOrNull()?.videoId

        scnPurchase = hashMapOf(
            "scnID" to "VOD/${programmeDetail.nameEn}",
            "scnLabel" to "vod/${viewModel.programmeId}",
            "type" to version.uppercase(Locale.ROOT),
            "label" to "view",
            "resID" to "Programme/${version.uppercase(Locale.ROOT)}/${programmeDetail.nameEn}",
            "programID" to viewModel.programmeId,
            "videoID" to videoId,
            "viewMode" to "others",
            "streamType" to "vod",
            "videoStage" to if (isSubscribed) "paid" else "free"
        )
    }

    /**
     * Priority: Login -> Purchase -> Redeem -> Favorite (no latest episode) -> Episode List
     */
    private fun requestInitialFocus(){
        // Focus is parked on dummy2 and the layout set to MIDDLE first. The chosen target receives
        // focus 100 ms later through delayOnLifecycle.
        binding.dummy2.requestFocus()
        animateLayout(AnimateState.MIDDLE, true)

        // Set focus when view is ready
        if(binding.tvLogin.isVisible){
            binding.tvLogin.delayOnLifecycle(100, block = RequestViewFocus1)
        } else if(binding.tvPurchase.isVisible) {
            binding.tvPurchase.delayOnLifecycle(100, block = RequestViewFocus2)
        } else if(binding.clRedeem.isVisible) {
            binding.tvRedeem.delayOnLifecycle(100, block = RequestViewFocus3)
        } else if(viewModel.videoDetailsData.value?.programmeDetails?.latestEpisodeNo?.toInt() == 0) {
            binding.tvFavorite.delayOnLifecycle(100, block = RequestViewFocus4)
        } else {
            binding.rvVideoDetails.delayOnLifecycle(100, block = RequestFirstChildFocus(binding.rvVideoDetails))
        }
    }

    /**
     * Catchup programmes turn latestEpisodeNo into an update text, or use empty when it is 0;
     * other types show the total episode count. A production year is appended as " | year" only
     * when latestEpisodeNo isn't 0, and updateEpisodeInfo later splits on that '|'.
     */
    private fun getEpisodeInfo(programmeDetails: ProgrammeDetailResponse) : String {
        val s1: String
        if(programmeDetails.versionType == "catchup"){
            s1 = if(programmeDetails.latestEpisodeNo.toInt() != 0){
                Utils.getEpisodeNoAsDate(programmeDetails.latestEpisodeNo.toInt(),
                    getString(R.string.episode_update), getString(R.string.episode_update_in_date_format))
            } else {
                ""
            }
        } else {
            s1 = String.format(getString(R.string.episode_total), programmeDetails.numOfEpisodes)
        }

        var s2 = s1

        if(programmeDetails.latestEpisodeNo.toInt() != 0){
            // Only the first prod_year tag is used.
            val tag = programmeDetails.tags.firstOrNull { it.type == "prod_year" }
            if(tag != null) {
                s2 += " | ${String.format(getString(R.string.year), if(language == Language.CHINESE.value) tag.nameTc else tag.nameEn)}"
            }
        }

        return s2
    }

    private fun setTypeTags(channelObjectTags: List<ChannelObjectTags>) {
        // Only category and sub_category tags appear. When there are none, the title is cleared
        // and the adapter's items are left untouched.
        val names = channelObjectTags.filter { it.type == "category"  || it.type == "sub_category"}.map { if (language == Language.CHINESE.value) it.nameTc else it.nameEn }
        if(names.isNullOrEmpty()) binding.tvTypeTitle.text = null else (binding.rvTypeTags.adapter as TagAdapter).setItems(names)
    }

    private fun setArtistTags(artistTags: List<ProgrammeDetailsObjectArtists>) {
        // Each artist falls back to the other language's name when the preferred one is empty;
        // names empty in both languages are dropped.
        val names = artistTags.map {
            if (language == Language.CHINESE.value) {
                if (it.nameTc.isNullOrEmpty()) {
                    it.nameEn
                } else {
                    it.nameTc
                }
            } else {
                if (it.nameEn.isNullOrEmpty()) {
                    it.nameTc
                } else {
                    it.nameEn
                }
            }
        }.filter { !it.isNullOrEmpty() }

        if(names.isNullOrEmpty()) binding.tvArtistTitle.text = null else (binding.rvArtistTags.adapter as TagAdapter).setItems(names)
    }

    private fun setLabellingView() {

        // The label depends on isSubscribed and the programme id, both set earlier in the render.
        val displayModel = LabellingHelper.getCurrentProgrammeLabel(isSubscribed, viewModel.programmeId)

        Timber.d("[fixbug] config: ${ConfigHelper.getUserUiDisplayLevel()}")
        Timber.d("[fixbug] program name: ${viewModel.videoDetailsData.value?.programmeDetails?.nameTc}")
        Timber.d("[fixbug] isSubscribed: $isSubscribed, programmeId: ${viewModel.programmeId}")
        Timber.d("[fixbug] displayModel: ${displayModel.toDisplayString()}")

        // Both label views get the same model and differ only in the flag passed.
        binding.programmeLabelView1.addTvForDetail(displayModel, true)
        binding.programmeLabelView2.addTvForDetail(displayModel, false)
    }

    private fun setAdapter(historyEpisodeLastSeen: HistoryEpisodeLastseen, programmeDetails: ProgrammeDetailResponse, recommendations: ProgrammeRecommendationResponse) {

        // Reset adapter before any modification
        with(binding.rvVideoDetails) {
            // Cached view holders are cleared so no row keeps bindings from a previous programme
            // before the new state is pushed in.
            recycledViewPool.clear() // reset ViewHolder data
            adapter?.notifyDataSetChanged()
        }
        (binding.rvVideoDetails.adapter as VideoDetailsAdapter).apply {
            versionType = programmeDetails.versionType
            this.isSubscribed = this@NewVideoDetailsFragment.isSubscribed
            isLogin = viewModel.isLogin
            isTVOD = isTVOD()
            clips = programmeDetails.shortClips
            programmeId = viewModel.programmeId
            // True when the customer has a general profile or the programme isn't general-only.
            // For example, a non-general profile with a general-only programme gives false, and a
            // null customer counts as non-general.
            isValidProfileClass = customer?.isGeneralProfile() == true || viewModel.videoDetailsData.value?.programmeDetails?.isGeneralOnly() != true

            // set before setHeaderEpisodeGroups()
            setHistories(historyEpisodeLastSeen.items)
            setHeaderEpisodeGroups(programmeDetails.episodeGroups)
            // A footer is set only when episode groups exist. It holds recommendations only if
            // isRecommendOtherTitle is set, otherwise an empty list.
            if(programmeDetails.episodeGroups.isNotEmpty()){
                setFooter(if(programmeDetails.isRecommendOtherTitle) recommendations.items else arrayListOf())
            }

            // The first history entry's episode id is resolved to current and next episode
            // numbers, which come back through the episodeNo observer.
            historyEpisodeLastSeen.items?.firstOrNull()?.let {
                viewModel.getEpisodeNoById(it.episodeId.toInt())
            }

            // Keeps the group already selected in the group adapter, else the first group. With
            // groups 1–20 and 21–40 and the second selected, episodes 21–40 are requested again.
            val episodeGroups = newEpisodeGroupAdapter?.getSelectedItem() ?: programmeDetails.episodeGroups.firstOrNull()

            if(episodeGroups != null){
                val catchup = programmeDetails.versionType == "catchup"
                viewModel.getVideoEpisodes(episodeGroups.startEpisodeNo.toInt(), episodeGroups.endEpisodeNo.toInt(), catchup)
            } else {
                // No groups means an empty list set directly on the adapter. The episodes LiveData
                // isn't updated, so updateEpisodeInfo doesn't run from this path.
                setEpisodes(arrayListOf())
            }
        }
    }

    /**
     * 1. Show Purchase Button / Not Eligible View
     * 2. Set Expiry Date (and Remaining Quota)
     * 3. Show Upgrade / Upgrade Now Dialog
     */
    private fun updateSubscriptionUI(
        programmeDetails: ProgrammeDetailResponse,
        subscribedItem: SubscriptionData?,
        customerSubscriptions: SubscriptionsResponse?,
        purchasableItems: FilteredPurchasableItemsResponse?
    ) {

        // A programme with no subscription_tag shows no action button and skips expiry, quota and
        // upgrade handling. isSubscribed keeps its previous value.
        if (programmeDetails.tags?.firstOrNull { it.type == "subscription_tag" }?.let { true } != true) {
            showButtonLayout(ButtonType.NONE)
            return
        }

        // show "Last Valid Date"
        if (!isTVOD() && programmeDetails.endTime != null && programmeDetails.isShowOffshelf) {
            val lastDate = programmeDetails.endTime
            binding.tvLastValidDate.visibility = View.VISIBLE
            binding.tvLastValidDate.text = getString(R.string.last_valid_date).format(lastDate.toHumanReadableDateTime(inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", outputPattern = resourcesHelper.dateFormat1()))
        }

        // show upgrade / upgrade now popup
        subscribedItem?.let { showUpgrade = it.showUpgrade }

        // show expiry date, show / hide purchase button
        isSubscribed = if (subscribedItem != null && subscribedItem.subscription != null) {
            // Expiry text is set only for "product" items, from contractEnd read as UTC
            // "yyyy-MM-dd HH:mm:ss"; other item types clear it.
            binding.tvExpiry.text = if(subscribedItem.subscription.item?.type == "product"){
                Timber.d("resourcesHelper.dateFormat3():${resourcesHelper.dateFormat3()}")

                String.format(getString(R.string.expiry_time),
                subscribedItem.subscription.contractEnd?.toHumanReadableDateTime(
                    inputPattern = "yyyy-MM-dd HH:mm:ss",
                    outputPattern = resourcesHelper.dateFormat3(),
                    utc = true
                ) ?: "")
            } else null

            // STB-platform subscribers see no button and count as subscribed. Other platforms keep
            // the purchase button and isSubscribed is set to false.
            if (customer?.isSTBPlatform() == true) {
                showButtonLayout(ButtonType.NONE)
                true
            } else {
                showButtonLayout(ButtonType.PURCHASE)
                false
            }

        } else {
            // Without a subscription, TVOD programmes look for an offer that has both a category
            // and a quota to choose between redeem and purchase.
            if(isTVOD()){
                var hasTvodOffer = false
                purchasableItems?.purchasableItems?.normalOffer?.let { offers ->
                    // If have available tvod offer
                    val offer = offers.firstOrNull { it.tvodCategory != null && it.tvodQuota != null }
                    offer?.let {
                        // show expiry date
                        setExpiryText(it)
                        // sum remaining quota of subscriptions in the same tvod category
                        remainingQuota = 0
                        // Sums remainingTvodQuota over subscriptions whose appliedTvodCategory
                        // equals the offer's category. Remaining quotas of 1 and 2 in that
                        // category give 3.
                        customerSubscriptions?.subscriptions?.filter {s ->
                            offer.tvodCategory == s.item?.appliedTvodCategory
                        }?.forEach {s ->
                            s.item?.remainingTvodQuota?.let { quota ->
                                remainingQuota += quota.toInt()
                            }
                        }

                        // Redeem is shown when the offer's cost fits: tvodQuota 2 against
                        // remainingQuota 3 redeems, while 4 would show purchase. The !! relies on
                        // the offer having been picked for a non-null tvodQuota.
                        if(offer.tvodQuota!!.toInt() <= remainingQuota){
                            // user has enough quota so show redeem button
                            binding.tvRemainTicket.setColors(txt1 = getString(R.string.you_still_have), txt2 = getString(R.string.remain_redeem_ticket).format(remainingQuota), color1 = R.color.white, color2 = R.color.yellow_gold)
                            showButtonLayout(ButtonType.REDEEM)
                        } else {
                            // otherwise, show purchase button
                            showButtonLayout(ButtonType.PURCHASE)
                        }
                        hasTvodOffer = true
                    }
                }

                // if not have available tvod offer, show pass offer expiry date if exists
                if (!hasTvodOffer) {
                    // Without a quota offer, the first offer's description supplies the expiry
                    // text when any offer exists.
                    purchasableItems?.purchasableItems?.normalOffer?.let {
                        it.firstOrNull()?.run {
                            setExpiryText(this)
                        }
                    }
                    showButtonLayout(ButtonType.PURCHASE)
                }
            } else {
                showButtonLayout(ButtonType.PURCHASE)
            }
            // Every non-subscribed path records isSubscribed as false.
            false
        }

        // Only a customer known not to be on STB gets the popup, either on every TVOD render or
        // when showUpgrade is set, whether or not they are subscribed.
        if(customer?.isSTBPlatform() == false && (isTVOD() || showUpgrade)){
            showUpgradePopup()
        }
    }

    /**
     * Takes the second line of the offer's long description in the UI language. "Title\nValid
     * until X\nMore" yields "Valid until X"; a single line or a null description clears the expiry
     * text.
     */
    private fun setExpiryText(offer: NormalOffer){

        val text = if(language == Language.CHINESE.value){
            offer.longDescriptionChi
        } else {
            offer.longDescriptionEng
        }?.split("\n")?.let {
            if(it.size > 1) it[1] else null
        }?.replace("\n", "")

        binding.tvExpiry.text = text
    }

    /**
     * Swaps label, background and text colour. The label text is also what addOrRemoveFavorite
     * reads to decide the next action.
     */
    private fun updateFavorite(isFavorite: Boolean) {
        if (isFavorite) {
            binding.tvFavorite.text = getString(R.string.remove_from_my_fav)
            binding.tvFavorite.background = AppCompatResources.getDrawable(requireContext(), R.drawable.favorite_btn_bg_selector)
            binding.tvFavorite.setTextColor(resources.getColor(R.color.grey_night_rider, null))
        } else {
            binding.tvFavorite.text = getString(R.string.add_to_fav)
            binding.tvFavorite.background = AppCompatResources.getDrawable(requireContext(), R.drawable.video_details_btn_bg_selector)
            binding.tvFavorite.setTextColor(resources.getColorStateList(R.color.general_button_text_color_selector, null))
        }
    }

    private fun addOrRemoveFavorite(textView: TextView) {
        // The action is chosen by comparing the current label with add_to_fav, so the label set by
        // updateFavorite is the only favourite state this fragment keeps.
        if (textView.text == getString(R.string.add_to_fav)) {
            viewModel.addFavourite()
        } else {
            viewModel.removeFavourite()
        }
    }

    /**
     * manualDismiss leaves closing to the listener: button 1 starts the purchase flow and then
     * dismisses, and back only dismisses.
     */
    private fun showUpgradePopup() {
        val popUp = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.ONE_BUTTON)
                .setMessage(
                    getString(
                        if (isTVOD()) R.string.platform_upgrade_tvod_message
                        else R.string.platform_upgrade_message
                    )
                )
                .manualDismiss()
                .setButton1Text(getString(R.string.platform_upgrade_now))
                .build()
        )

        popUp.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                subscribeService()
                popUp.dismiss()
            }

            override fun onClickButton2() {}
            override fun onClickButton3() {}
            override fun onBackPressedPopUp() {
                popUp.dismiss()
            }
        }

        popUp.show(requireActivity().supportFragmentManager, "PopUpDialog")
    }

    private fun subscribeService(episode: EpisodeObject? = null) {
        // Needs loaded details and a subscription tag list and returns silently otherwise. The
        // Chinese names of the subscription tags are what PurchaseFragment receives.
        val programmeDetails = viewModel.videoDetailsData.value ?: return
        val subscriptionTag: List<String?> = programmeDetails.programmeDetails?.tags?.filter { it.type == "subscription_tag" }?.map { it.nameTc }
                ?:return
        val version = if(isTVOD()) "tvod" else "svod"

        val hkid = customer?.hkid
        randomPurchaseId = "${customer?.id}${Utils.get16RandomNumberString()}_${version.uppercase(Locale.ROOT)}"
        // Purchase or redeem labelling follows which button is visible right now, because the
        // upgrade popup, the player result and dimmed episodes call this too.
        val isPurchase = binding.tvPurchase.isVisible
        val map = hashMapOf(
            "type" to if (isPurchase) "subscription" else "redeem",
            "label" to if(isPurchase) "purchaseFlow/programme/purchaseStart" else "redeemFlow/programme/redeemStart",
            "resID" to version,
            "programID" to viewModel.programmeId,
            "videoID" to (episode?.videoId ?: viewModel.episodes.value?.items?.firstOrNull()?.videoId ?: ""),
            "randomPurchaseID" to randomPurchaseId,
            "videoID_channelNo" to (episode?.videoId ?: viewModel.episodes.value?.items?.firstOrNull()?.videoId ?: "")
        )
        TrackingManager.customEvent(eventName = "btnClick", data = map)
        // A null customer also counts as having no hkid, so the hkid popup is shown first and
        // navigation is handed to it as onNext.
        if (hkid == null || hkid.isEmpty()) {
            showHKIDPopup {
                goToPurchaseFragment(this, episode, subscriptionTag)
            }
        } else {
            goToPurchaseFragment(this, episode, subscriptionTag)
        }
    }


    /**
     * The navigation is posted 200 ms later on the main looper rather than run directly.
     */
    private fun goToPurchaseFragment(fragment: NewVideoDetailsFragment, episode: EpisodeObject?, tags: List<String?>) {
        Handler(Looper.getMainLooper()).postDelayed({
            goToPurchaseFragmentDelayed(fragment, episode, tags)
        }, 200)
    }

    /**
     * Saves blur and focus for onHiddenChanged, blurs the background, then opens PurchaseFragment
     * over this one with programme, video, tags, purchase id and quota.
     */
    private fun goToPurchaseFragmentDelayed(fragment: NewVideoDetailsFragment, episode: EpisodeObject?, tags: List<String?> ) {
        Timber.d("[newVideoDetails] goToPurchaseFragment")
        fragment.lastBlurStatus = (fragment.activity as? NewVideoDetailsActivity)?.isBlur ?: false
        fragment.lastFocusedView = fragment.activity?.currentFocus
        (fragment.activity as? NewVideoDetailsActivity)?.blurBackgroundImage(true)

        val purchaseFragment = PurchaseFragment()
        val bundle = Bundle()
        bundle.putString("image", fragment.viewModel.programmeImage)
        bundle.putInt("programmeId", fragment.viewModel.programmeId)
        // The video id falls back to the first loaded episode, then to 0. videoIdChannelNo uses
        // the same chain as a string, falling back to empty.
        bundle.putInt("videoId", episode?.videoId?.toInt() ?: fragment.viewModel.episodes.value?.items?.firstOrNull()?.videoId?.toInt() ?:  0)
        bundle.putStringArrayList("subscriptionTags", ArrayList(tags))
        bundle.putString("randomPurchaseId", fragment.randomPurchaseId)
        bundle.putInt("remainingQuota", fragment.remainingQuota)
        bundle.putString("videoIdChannelNo", episode?.videoId?.toString() ?: fragment.viewModel.episodes.value?.items?.firstOrNull()?.videoId?.toString() ?: "")
        purchaseFragment.arguments = bundle
        (fragment.activity as BaseFragmentActivity<*>).hideAndAddFragment(containerViewId = R.id.container, fragment = purchaseFragment, originalFragment = fragment)
        // FragmentResultListener can only set in Fragment
        fragment.setFragmentResultListener("purchase", PurchaseCompleteResultListener(fragment))
    }

    /**
     * A popup with a text field. HkidPopupClickListener receives the popup and this fragment and
     * decides when onNext runs.
     */
    private fun showHKIDPopup(onNext: () -> Unit ) {
        val popUp = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.ONE_BUTTON)
                .setMessage(getString(R.string.subscription_hkid))
                .showEditText()
                .manualDismiss()
                .setButton1Text(getString(R.string.subscription_next_step))
                .build()
        )

        val listener = HkidPopupClickListener(popUp, this, onNext = onNext)

        popUp.popUpOnClickListener = listener

        popUp.show(requireActivity().supportFragmentManager, "PopUpDialog")
    }

    /**
     * Goes through startForResult, so a 1001 result is handled by the refetch branch above. The
     * episode rides along as an extra and may be null.
     */
    private fun login(episode: EpisodeObject? = null) {
        startForResult.launch(Intent(requireContext(), LoginActivity::class.java).apply {
            putExtra(
                "episodeObject",
                episode
            )
        })
    }

    /**
     * True when any subscription_tag's English name starts with "tvod", ignoring case, for example
     * "TVOD_x". It is false before details load.
     */
    fun isTVOD(): Boolean {
        return (viewModel.videoDetailsData.value?.programmeDetails?.tags?.filter { it.type == "subscription_tag" }?.map { it.nameEn }?.any { it?.startsWith("tvod", ignoreCase = true) == true }
            ?: false)
    }

    private fun showButtonLayout(type: ButtonType) {
        when(type) {
            ButtonType.LOGIN -> {
                binding.tvLogin.visibility = View.VISIBLE
                binding.tvPurchase.visibility = View.GONE
                binding.clRedeem.visibility = View.GONE
            }
            ButtonType.PURCHASE -> {
                binding.tvLogin.visibility = View.GONE
                binding.tvPurchase.visibility = View.VISIBLE
                binding.clRedeem.visibility = View.GONE
            }
            ButtonType.REDEEM -> {
                binding.tvLogin.visibility = View.GONE
                binding.tvPurchase.visibility = View.GONE
                binding.clRedeem.visibility = View.VISIBLE
            }
            ButtonType.NONE -> {
                binding.tvLogin.visibility = View.GONE
                binding.tvPurchase.visibility = View.GONE
                binding.clRedeem.visibility = View.GONE
            }
        }
    }

    /**
     * Returns early when MotionLayout is already at the target, so the visibility changes below
     * run only on a real state change.
     */
    private fun animateLayout(state: AnimateState, delayDummyVisible: Boolean = false){
        if(binding.root.currentState == state.resId) return

        Timber.d("[newVideoDetails] animate: $state")

        when(state){
            AnimateState.TOP -> {
                // TOP expands tags and description, hides buttons and favourite, and makes the
                // dummy unfocusable so focus can't land on it.
                binding.root.transitionToState(R.id.top)

                binding.clDarkLayerTop.visibility = View.VISIBLE
                binding.ivArrowUp.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_icon_arrow_up))
                binding.ivArrowDown.visibility = View.GONE

                binding.tvTypeTitle.visibility = View.VISIBLE
                binding.rvTypeTags.visibility = View.VISIBLE

                binding.tvArtistTitle.visibility = View.VISIBLE
                binding.rvArtistTags.visibility = View.VISIBLE

                binding.tvProgrammeDescription.visibility = View.VISIBLE

                binding.clBtnArea.visibility = View.GONE

                binding.tvFavorite.visibility = View.GONE

                binding.dummy.visibility = View.GONE
                binding.dummy.isFocusable = false
                binding.dummy.isFocusableInTouchMode = false

                (activity as? NewVideoDetailsActivity)?.blurBackgroundImage(true)
                binding.programmeLabelView1.visibility = View.VISIBLE
            }
            AnimateState.MIDDLE -> {
                // MIDDLE hides tags and description, brings buttons back and scrolls the list to
                // its top.
                binding.root.transitionToState(R.id.middle)

                binding.clDarkLayerTop.visibility = View.VISIBLE
                binding.ivArrowUp.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_icon_double_arrow_up))
                binding.ivArrowDown.visibility = View.GONE

                binding.tvTypeTitle.visibility = View.GONE
                binding.rvTypeTags.visibility = View.GONE

                binding.tvArtistTitle.visibility = View.GONE
                binding.rvArtistTags.visibility = View.GONE

                binding.tvProgrammeDescription.visibility = View.GONE

                binding.clBtnArea.visibility = View.VISIBLE

                binding.tvFavorite.visibility = if (viewModel.isLogin) View.VISIBLE else View.GONE

                binding.dummy.apply {
                    // With delayDummyVisible, the dummy becomes visible and focusable only after
                    // 1000 ms.
                    if(delayDummyVisible) delayOnLifecycle(1000L, block = ShowAndEnableFocus) else {
                        visibility = View.VISIBLE
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                }
                binding.rvVideoDetails.scrollToPosition(0)
                (activity as? NewVideoDetailsActivity)?.blurBackgroundImage(false)
                binding.programmeLabelView1.visibility = View.VISIBLE
            }
            AnimateState.BOTTOM -> {
                // BOTTOM changes only buttons, dark layer, down arrow and label; tags and
                // description keep whatever the previous state set.
                binding.root.transitionToState(R.id.bottom)

                binding.clBtnArea.visibility = View.GONE
                binding.clDarkLayerTop.visibility = View.GONE
                binding.ivArrowDown.visibility = View.VISIBLE
                binding.programmeLabelView1.visibility = View.GONE
            }
        }
    }
    /**
     * Header rows and tabs pull the layout to MIDDLE, the first episode or an empty list to TOP
     * with the up arrow, and the first clip to TOP without it. The second episode only hides the
     * arrow.
     */
    override fun onItemFocus(itemType: VideoDetailsAdapter.ItemType) {
        Timber.d("[newVideoDetails] focus: $itemType")

        when (itemType) {
            VideoDetailsAdapter.ItemType.CONTINUE_PLAY, VideoDetailsAdapter.ItemType.NEXT_EPISODE, VideoDetailsAdapter.ItemType.EPISODES_TAB, VideoDetailsAdapter.ItemType.CLIPS_TAB, VideoDetailsAdapter.ItemType.EPISODE_GROUP -> animateLayout(AnimateState.MIDDLE)
            VideoDetailsAdapter.ItemType.EMPTY_EPISODE, VideoDetailsAdapter.ItemType.FIRST_EPISODE -> {
                animateLayout(AnimateState.TOP)
                binding.ivArrowUp.visibility = View.VISIBLE
            }
            VideoDetailsAdapter.ItemType.SECOND_EPISODE -> {
                binding.ivArrowUp.visibility = View.GONE
            }
            VideoDetailsAdapter.ItemType.FIRST_CLIP -> {
                animateLayout(AnimateState.TOP)
                binding.ivArrowUp.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun getView(viewType: VideoDetailsAdapter.ViewType): View? {
        return when(viewType){
            VideoDetailsAdapter.ViewType.FAVORITE -> binding.tvFavorite
            // findViewByPosition(0) returns null when no type tag is laid out.
            VideoDetailsAdapter.ViewType.TYPE_TAGS -> binding.rvTypeTags.layoutManager?.findViewByPosition(0)
            else -> null
        }
    }

    /**
     * Target when moving up out of the list: the visible action button in login, purchase, redeem
     * order, else the dummy. Redeem visibility is checked on its container but tvRedeem gets
     * focus.
     */
    override fun getUpFocusView(): View {
        return when {
            binding.tvLogin.isVisible -> binding.tvLogin
            binding.tvPurchase.isVisible -> binding.tvPurchase
            binding.clRedeem.isVisible -> binding.tvRedeem
            else -> binding.dummy
        }
    }

    override fun onEpisodeClick(episode: EpisodeObject, startTime: Int) {
        Timber.d("[newVideoDetails] onEpisodeClick")
        // The index is the episode's position in the loaded page only when there is no group
        // adapter or its first group is selected. Otherwise, or when the episode isn't found, it
        // is -1.
        val episodeIndex = ((binding.rvVideoDetails.adapter as? VideoDetailsAdapter)?.let{ if((it.newEpisodeGroupAdapter == null || it.newEpisodeGroupAdapter?.getSelectedPosition() == 0)) viewModel.episodes.value?.items?.indexOf(episode) else null  }) ?: -1

        // The checks run in order: login, limited platform, dimmed poster (purchase), parental
        // lock, kids profile, then playback.
        if(!viewModel.isLogin) {
            login(episode = episode)
        }
        else if (episode.isLimitedNotTv(isSubscribed = isSubscribed, programmeId = viewModel.videoDetailsData.value?.programmeDetails?.programmeId?.toInt() ?: 0, episodeIndex = episodeIndex)) {
            showMobileLimitedDialog(episode)
        }
        else if(episode.isPosterDim(isSubscribed = isSubscribed, programmeId = viewModel.videoDetailsData.value?.programmeDetails?.programmeId?.toInt() ?: 0, episodeIndex = episodeIndex)) {
            // Passing the episode makes its video id go into tracking and the PurchaseFragment
            // arguments instead of the first loaded one.
            subscribeService(episode = episode)
        }
        else if(viewModel.videoDetailsData.value?.programmeDetails?.isParentalLock == true){
            // For parentally locked programmes, playback is handed to the PIN popup's listener as
            // onNext.
            showRedLabelPopup {
               goToPlayerActivity(episode, startTime, episodeIndex)
            }
        }
        else {
            if(customer?.isGeneralProfile() != true
                && viewModel.videoDetailsData.value?.programmeDetails?.isGeneralOnly() == true) {
                showNotForKidsPopup()
            }
            else {
                goToPlayerActivity(episode, startTime, episodeIndex)
            }
        }
    }

    /**
     * Launched through startForResult, so a 2001 result brings back histories and the last and
     * next episodes.
     */
    private fun goToPlayerActivity(episode: EpisodeObject, startTime: Int, episodeIndex: Int) {
        startForResult.launch(Intent(activity, VODPlayerActivity::class.java).apply {
            val bundle = Bundle().apply {
                putParcelable("episode", episode)
                putBoolean("isSubscribed", isSubscribed)
                putInt("startTime", startTime)
                putInt("episodeIndex", episodeIndex)

                // programmeDetail is added only once details have loaded.
                viewModel.videoDetailsData.value?.programmeDetails?.let {
                    putParcelable("programmeDetail", it)
                }
            }
            putExtras(bundle)
        })
    }

    /**
     * Guests go to login with no episode attached. Logged-in users open the player in clip mode
     * without the purchase, lock or kids checks used for episodes.
     */
    override fun onClipClick(videoId: Int, duration: Int) {
        Timber.d("[newVideoDetails] onClipClick")
        if(!viewModel.isLogin) {
            login()
        } else {
            startForResult.launch(Intent(activity, VODPlayerActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putBoolean("isSubscribed", isSubscribed)
                    putInt("clipVideoId", videoId)
                    putInt("clipDuration", duration)

                    viewModel.videoDetailsData.value?.programmeDetails?.let {
                        putParcelable("programmeDetail", it)
                    }
                }
                putExtras(bundle)
            })
        }
    }

    /**
     * Builds a web page address from a language code, the programme path and the episode id and
     * shows it as a QR code in a dialog.
     */
    private fun showMobileLimitedDialog(episode: EpisodeObject) {
        context?.let {
            MobileLimitedDialog(it).apply {
                val lang = if(language == Language.CHINESE.value) "tc" else "en"
                val path =  viewModel.videoDetailsData.value?.programmeDetails?.path
                val url = String.format("https://www.tvapp.example/%s/programme/%s/e/%s", lang, path, episode.episodeId)
                setDialogTitle(getString(R.string.label_limited_platform_qrcode))
                setQrCodeImage(url)
            }.show()
        }
    }

    private fun showRedLabelPopup(onNext: () -> Unit) {
        val checkPinPopUpFragment = CheckPinPopUpFragment.newInstance(isShowOTCButton = true, isRedLabel = true)
        val listener = RedLabelPopupClickListener(
            checkPinPopUp = checkPinPopUpFragment,
            fragment = this,
            onNext = onNext
        )
        checkPinPopUpFragment.listener = listener
        checkPinPopUpFragment.show(requireActivity().supportFragmentManager, "PopUpDialog")
    }

    /**
     * CONTINUE_PLAY and NEXT_EPISODE send [EpisodeObject, Int startTime], and EPISODE_GROUP sends
     * [start, end] episode numbers; any other shape makes these casts throw.
     */
    override fun onHeaderItemClick(itemType: VideoDetailsAdapter.ItemType, data: Any?) {
        Timber.d("[newVideoDetails] onHeaderItemClick: $itemType")
        when(itemType) {
            VideoDetailsAdapter.ItemType.CONTINUE_PLAY, VideoDetailsAdapter.ItemType.NEXT_EPISODE -> {
                (data as Array<*>).let {
                    onEpisodeClick(episode = it[0] as EpisodeObject, startTime = it[1] as Int )
                }
            }
            VideoDetailsAdapter.ItemType.EPISODES_TAB -> {
                val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
                // The episodes tab shows the last loaded page from the view model again rather
                // than fetching a new one.
                viewModel.episodes.value?.let { adapter.setEpisodes(it.items) }
                adapter.setEpisodeGroupVisibility(true)
            }
            VideoDetailsAdapter.ItemType.CLIPS_TAB -> {
                val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
                adapter.showShortClips()
                adapter.setEpisodeGroupVisibility(false)
            }
            VideoDetailsAdapter.ItemType.EPISODE_GROUP -> {
                val isCatchup = viewModel.videoDetailsData.value?.programmeDetails?.versionType == "catchup"
                val tmp = data as Array<*>
                // Unlike the initial load in setAdapter, a group picked here passes true as the
                // fourth argument.
                viewModel.getVideoEpisodes(tmp[0] as Int, tmp[1] as Int, isCatchup, true)
            }
            else -> {}
        }
    }

    /**
     * Footer data is the recommended programme id; a new details activity starts on top without
     * expecting a result.
     */
    override fun onFooterItemClick(data: Any?) {
        Timber.d("[newVideoDetails] onFooterItemClick")
        startActivity(Intent(requireContext(), NewVideoDetailsActivity::class.java).apply {
            putExtra("programmeId", data as Int)
        })
    }

    override fun focusRightToEpisodeList(): View? {
        Timber.d("[newVideoDetails] focusRightToEpisodeList")
        val adapter = binding.rvVideoDetails.adapter as VideoDetailsAdapter
        return adapter.getFocusView(VideoDetailsAdapter.ViewType.EPISODE_LIST)
    }

    /**
     * Returning true consumes the key; false lets the activity handle it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // x means an action button has focus, and y means position 1 has view type 3. When
                // both hold, down goes to favourite if shown, otherwise it is swallowed.
                val x = binding.tvLogin.hasFocus() || binding.tvPurchase.hasFocus() || binding.clRedeem.hasFocus()
                val y = (binding.rvVideoDetails.adapter as VideoDetailsAdapter).getItemViewType(1) == 3
                val z: Boolean = x && y
                if(binding.dummy.hasFocus()) {
                    // Use requestInitialFocus() to focus favorite / clips / episode list
                    requestInitialFocus()
                    return true
                }
                else if (z && binding.tvFavorite.isGone) {
                    return true
                }
                else if (z && binding.tvFavorite.isVisible) {
                    binding.tvFavorite.requestFocus()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Left and right are swallowed on the action buttons so focus stays on them.
                if(binding.tvPurchase.hasFocus() || binding.tvRedeem.hasFocus() || binding.tvLogin.hasFocus()){
                    return true
                }
            }
            KeyEvent.KEYCODE_BACK -> {
                // Back leaves the screen unless focus is in a tag list, the footer or the episode
                // list, where it returns focus to the initial target instead. The key is always
                // consumed.
                if (!binding.rvArtistTags.hasFocus() && !binding.rvTypeTags.hasFocus() && (binding.rvVideoDetails.adapter as VideoDetailsAdapter).getFocusView(VideoDetailsAdapter.ViewType.FOOTER)?.hasFocus() != true && (binding.rvVideoDetails.adapter as VideoDetailsAdapter).getFocusView(VideoDetailsAdapter.ViewType.EPISODE_LIST)?.hasFocus() != true) {
                    // Back to Root
                    activity?.onBackPressed()
                } else {
                    requestInitialFocus()
                }
                return true
            }
        }
        return false
    }

    /**
     * Uses childFragmentManager, unlike the other popups, so the popup is tied to this fragment.
     * It has no manualDismiss, so its button listener only receives the popup.
     */
    private fun showNotForKidsPopup() {
        val popUp = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.ONE_BUTTON)
                .setMessage(String.format(getString(R.string.profile_kids_content_not_available)))
                .setButton1Text(getString(R.string.button_confirm))
                .build()
        )

        popUp.popUpOnClickListener = NotForKidsPopupClickListener(popUp)
        popUp.show(childFragmentManager, "PopUpDialog")
    }

    /**
     * Adds 3 px above and below every row and nothing at the sides. The values are raw pixels, not
     * dp.
     */
    inner class EpisodeItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 3
            outRect.top = 3
        }
    }

    /**
     * Left empty, so page focus requests from the listener interface do nothing on this screen.
     */
    override fun focusPage(focusPreviousItem: Boolean) {}
}
