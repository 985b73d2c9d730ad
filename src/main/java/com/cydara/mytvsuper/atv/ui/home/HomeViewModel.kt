/*
 * Runs the TV home screen. It loads the homepage rows, channels, categories, profile, subscription
 * and promotion data, and exposes each result through LiveData. The init block waits one second,
 * then starts collecting the stored customer and listening for Firestore updates.
 * getHomeRecommendation builds the page as one Rx chain: profile data, the homepage and channel
 * list, subscriptions, preloading of rows that came without items, Firestore data, and finally
 * upsell or promotion rows. Rows that are still empty wait in emptyItems, which loadMore drains in
 * batches of loadMoreCount. emptyItems, insertLastRows, homeRows and the row lists are shared by
 * the chains and rebuilt on each call to getHomeRecommendation.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.app.Application
import android.content.ContextWrapper
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.ForceUpdateResponse
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfilesResponse
import com.cydara.gone.model.StatementResponse
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.V2CustomHomeData
import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.isNeedCheckedIn
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.extension.isLoopTextTemplate
import com.cydara.mytvsuper.atv.extension.isAdBannerRow
import com.cydara.mytvsuper.atv.extension.findRef
import com.cydara.mytvsuper.atv.extension.returnCurrentUiCustomerDescription
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.CustomerSubscriptionData
import com.cydara.mytvsuper.atv.model.HomeItem
import com.cydara.mytvsuper.atv.model.HomeSurvey
import com.cydara.mytvsuper.atv.model.MyAd
import com.cydara.mytvsuper.atv.model.ProfileIcon
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.repository.HomeRepository
import com.cydara.mytvsuper.atv.ui.base.BaseHomeViewModel
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.wrapper.Event
import com.cydara.mytvsuper.atv.wrapper.SingleLiveEvent
import helper.ConfigHelper
import helper.FreePreviewRowHelper
import helper.LpApiHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelObject
import io.swagger.client.model.ChannelResponse
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeList
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.SubcatfilterResponseFilters
import io.swagger.client.model.V2CategoryObject
import io.swagger.client.model.V2HomepageRowItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Takes the service client, repository, customer DAO, resources helper and data store by
 * injection. Most Rx subscriptions here are added to disposable, so clearDisposable drops them
 * together. Coroutine work runs in viewModelScope instead.
 */
class HomeViewModel @Inject constructor(
    internal val gone: Gone,
    internal val repository: HomeRepository,
    internal val customerDao: CustomerDao,
    private val resourcesHelper: ResourcesHelper,
    private val dataStoreManager: DataStoreManager
) : BaseHomeViewModel(gone, repository) {

    /**
     * Cached customer whose profileClass scopes most requests. Some calls fall back to GENERAL
     * when it is null and others pass null through. getHomeRecommendation copies fresh server
     * fields into it when logged in.
     */
    internal var customer: Customer? = null

    /**
     * One-shot callback. invokeSideMenuClickedIfNeeded runs it at most once per
     * setDelayOnSideMenuClicked.
     */
    private var sideMenuClickedBlock: (() -> Unit)? = null

    /**
     * Holds the customer collection so loadData can cancel the previous collector before starting
     * a new one, keeping only one active.
     */
    private var homeJob: Job? = null

    /**
     * Called from init after the startup delay. It starts the customer collection and subscribes
     * once to fireStoreUpdatedSubject.
     */
    fun initData() {
        loadData()
        setUpFireStoreUpdatedObserver()
    }

    fun setDelayOnSideMenuClicked(block: () -> Unit) {
        sideMenuClickedBlock = block
    }

    /**
     * Restarts the customer collection. SameCustomerProfile decides which consecutive customers
     * count as equal, so HomeCustomerCollector only sees emissions that comparator treats as
     * changes.
     */
    fun loadData() {
        isHome = true
        homeJob?.cancel()
        homeJob = viewModelScope.launch {
            customerDao.getCustomer().distinctUntilChanged(SameCustomerProfile).collect(HomeCustomerCollector(this@HomeViewModel))
        }
    }

    fun invokeSideMenuClickedIfNeeded() {
        // Clearing after the call makes later calls no-ops until a new block is set.
        sideMenuClickedBlock?.invoke()
        sideMenuClickedBlock = null
    }

    /**
     * Rows that have items, cut at the last empty row. rowsWithAd is the same list with ad
     * placeholder rows inserted. homeRows is the raw row list from the last homepage response and
     * is passed to most repository calls.
     */
    var rowsWithoutAd: List<V2HomepageRowItem> = ArrayList()
    internal var rowsWithAd: MutableList<V2HomepageRowItem> = ArrayList()
    internal var homeRows: List<V2HomepageRowItem>? = null

    /**
     * Filter state for fetchProgrammeList and getFilterList, replaced by initTags.
     */
    private var tags = ArrayList<Int>()
    private var isFreeEpisodeOnly = false
    /**
     * Queue of rows that arrived without items. Each HomeItem's isLoaded flag tells loadMore and
     * hasMore which rows are still pending. getHomeRecommendation touches it under
     * synchronized(emptyItems) because its steps run on io threads.
     */
    internal val emptyItems = ArrayList<HomeItem>()
    /**
     * A BehaviorSubject replays the latest update to a new subscriber. It is handed to
     * repository.getFireStoreData, and setUpFireStoreUpdatedObserver forwards what it emits to
     * pendingUpdateFireStoreData.
     */
    private val fireStoreUpdatedSubject =
        BehaviorSubject.create<FireStoreData>() // invoked when firebase realtime update

    /**
     * Last subscriptions response from getHomeRecommendation, or null when not logged in. Both
     * initial and load-more episode row requests receive it.
     */
    private var storedSubscriptionsResponse: SubscriptionsResponse? = null

    /**
     * Placeholder item for history requests, and the fallback value when a programme list row
     * request fails.
     */
    internal val emptyHomeItem = HomeItem("", "", "", "", null)

    /**
     * Rows after the last empty row of the page listing. filterHomeRecommData appends to it and
     * getHomeRecommendation clears it.
     */
    internal val insertLastRows = arrayListOf<V2HomepageRowItem>()
    internal var isHome = true

    /**
     * homePageRowCount rows are requested from getHomePageV2 and at most that many are preloaded.
     * loadMoreCount pending rows are taken per batch. programmeLimit and programmeOffset page
     * fetchProgrammeList. The subcat values are only read, so every row-level programme list
     * request uses limit 20 and offset 0.
     */
    private val homePageRowCount = 15
    internal val loadMoreCount = 10
    private var programmeLimit = 18
    private var programmeOffset = 20
    private var subcatRowLimit = 20
    private var subcatRowOffset = 0

    /**
     * Wrapped in Event so each new row list is handled once by the screen.
     */
    private val _homePageRows = MutableLiveData<Event<List<V2HomepageRowItem>>>()
    val homePageRows: LiveData<Event<List<V2HomepageRowItem>>>
        get() = _homePageRows

    internal val _adShortedUrl = MutableLiveData<MyAd>()
    val adShortedUrl: LiveData<MyAd> = _adShortedUrl

    private val _categories = MutableLiveData<List<V2CategoryObject>>()
    val categories: LiveData<List<V2CategoryObject>> = _categories

    private val _statements = MutableLiveData<StatementResponse>()
    val statements: LiveData<StatementResponse> = _statements

    private val _channels = MutableLiveData<List<ChannelObject>>()
    val channels: LiveData<List<ChannelObject>> = _channels

    private val _showGoldIcon = MutableLiveData<Boolean>()
    val showGoldIcon: LiveData<Boolean> = _showGoldIcon

    private val _profileIconAndName = MutableLiveData<Pair<String, String?>>()
    val profileIconAndName: LiveData<Pair<String, String?>> = _profileIconAndName

    internal val _profileColor = MutableLiveData<String>()
    val profileColor: LiveData<String> = _profileColor

    /**
     * SingleLiveEvent for tags and programme pages, which are one-shot results rather than screen
     * state.
     */
    private val _programmeTags = SingleLiveEvent<ArrayList<Int>>()
    val programmeTags: SingleLiveEvent<ArrayList<Int>> = _programmeTags

    private val _programmeList = SingleLiveEvent<ProgrammeList>()
    val programmeList: SingleLiveEvent<ProgrammeList> = _programmeList

    /**
     * Exposed as MutableLiveData, so observers can write these two as well as read them.
     */
    private val _pendingUpdateFireStoreData = MutableLiveData<FireStoreData>()
    val pendingUpdateFireStoreData: MutableLiveData<FireStoreData> = _pendingUpdateFireStoreData

    internal val _pendingHomeItems = MutableLiveData<List<V2HomepageRowItem>>()
    val pendingHomeItems: MutableLiveData<List<V2HomepageRowItem>> = _pendingHomeItems

    private val _forceUpdate = MutableLiveData<ForceUpdateResponse>()
    val forceUpdate: LiveData<ForceUpdateResponse> = _forceUpdate

    internal val _customerLiveData = MutableLiveData<Customer>()
    val customerLiveData: LiveData<Customer> = _customerLiveData

    private val _customerSubscriptions = MutableLiveData<CustomerSubscriptionData>()
    val customerSubscriptions: LiveData<CustomerSubscriptionData> = _customerSubscriptions

    private val _creditCardExpiry = MutableLiveData<Int>()
    val creditCardExpiry: LiveData<Int> = _creditCardExpiry

    private val _subscriptionPlanError = MutableLiveData<Boolean>()
    val subscriptionPlanError: LiveData<Boolean> = _subscriptionPlanError

    private val _currentProfileInactive = MutableLiveData<Boolean>()
    val currentProfileInactive: LiveData<Boolean> = _currentProfileInactive

    private val _languageChangedEvent = MutableLiveData<Event<String>>()
    val languageChangedEvent: LiveData<Event<String>> = _languageChangedEvent

    private val _showSurveyEvent = MutableLiveData<Event<Survey>>()
    val showSurveyEvent: LiveData<Event<Survey>> = _showSurveyEvent

    internal val _initDataEvent = MutableLiveData<Event<Boolean>>()
    val initDataEvent: LiveData<Event<Boolean>> = _initDataEvent

    private val _subCatFilter = MutableLiveData<List<SubcatfilterResponseFilters>>()
    val subCatFilter: LiveData<List<SubcatfilterResponseFilters>> = _subCatFilter

    private val _parentalControlResponse = MutableLiveData<ParentalControlInfoResponse>()
    val parentalControlResponse: LiveData<ParentalControlInfoResponse> = _parentalControlResponse

    internal val _updateHistory = MutableLiveData<List<RowItemObject>>()
    val updateHistory: LiveData<List<RowItemObject>> = _updateHistory

    internal val _lpChekcin = MutableLiveData<Event<Unit>>()
    val lpChekcin: LiveData<Event<Unit>> = _lpChekcin

    /**
     * The first load starts 1000 ms after construction. Because it runs in viewModelScope, it is
     * cancelled if the ViewModel is cleared before then.
     */
    init {
        // initial load after a short delay
        viewModelScope.launch {
            delay(1000)
            initData()
        }
    }

    /**
     * Requests categories for the current profile class. Errors are swallowed, so categories keeps
     * its previous value.
     */
    fun getCategoryList() {
        disposable.add(
            repository.getCategoryList(customer?.profileClass)
                .compose(SchedulerTransformer())
                .subscribe(
                    { _categories.value = it.categories },
                    { }
                )
        )
    }

    fun getChannelList() {
        // Both requests must emit before the BiFunction runs. An error in either goes to the
        // logging handler and channels is not updated.
        Observable.zip(
            repository.getChannelList(customer?.profileClass).subscribeOn(Schedulers.io()),
            repository.getCustomerSubscriptions().subscribeOn(Schedulers.io()),
            BiFunction<ChannelResponse, SubscriptionsResponse, List<ChannelObject>> { channelList, customerSubscriptions ->
                var channels: List<ChannelObject> = channelList.channels
                // Iterates the original list while reassigning channels with minus, so removals
                // never disturb the loop.
                channelList.channels.forEach { channelObject ->
                    // channels that need a subscription are only kept when subscribed on an STB platform
                    val subscriptionData = channelObject.tags
                        ?.filter { it.type == "subscription_tag" }
                        ?.let { Utils.subscribedItem(customerSubscriptions.subscriptions, it, customer) }
                        ?.takeIf { customer?.isSTBPlatform() == true }
                    // A flagged channel with null tags also yields null here and is dropped.
                    if (channelObject.isShowWithSubscription && subscriptionData == null) {
                        channels = channels.minus(channelObject)
                    }
                }
                channels
            }
        ).compose(SchedulerTransformer())
            .subscribe(
                { _channels.value = it },
                { e -> Timber.d("getChannelList error: ${e.message}") }
            ).also {
                disposable.add(it)
            }
    }

    /**
     * Rebuilds the whole home page. On success the result goes to
     * FreePreviewRowHelper.fetchProgrammeLabel. On failure loading stops and the gold icon is
     * hidden.
     */
    fun getHomeRecommendation(language: String) {
        // Resets the shared histories, the pending-row queue and the trailing rows, so pending
        // rows from an earlier load never mix with this one.
        synchronized(emptyItems) {
            SuperApplication.histories = listOf()
            emptyItems.clear()
            insertLastRows.clear()
        }
        isHome = true
        updateLoading(true)

        // profileDetail emits a Triple of customer, current profile and profile icon. A profiles
        // failure is replaced by HomeRecommendationFallback, so only profileDetail errors can stop
        // this step.
        val profileDetail = repository.getProfileDetail()
        val profiles = repository.getProfiles()
            .onErrorReturn {
                HomeRecommendationFallback(it)
            } // skip error for profiles api

        // zipWith pairs each detail with the next profiles emission, so both must emit before the
        // page load continues.
        profileDetail.zipWith(profiles) { detail, profiles ->
            Pair(detail, profiles)
        }
            .compose(SchedulerTransformer())
            .doOnNext { pair ->
                val detail = pair.first
                val profiles = pair.second
                // Publishes the profile icon and name, gold icon, plan description and profile
                // status before any homepage request is made.
                checkProfileStatusAndCreditCardExpiry(pair)
                val customer = detail.first
                val currentProfile = detail.second

                // A non-empty bossId is treated as logged in. The server customer fields are then
                // copied onto the cached customer used by the rest of this chain.
                if (gone.bossId.isNotEmpty()) {
                    this.customer?.let { cus ->
                        cus.commercialSetting = customer.commercialSetting
                        cus.concurrentCountForStb = customer.concurrentCountForStb
                        cus.customerStage = customer.customerStage
                        cus.salesChannel = customer.salesChannel
                        cus.customerType = customer.customerType
                        cus.pkgid = customer.pkgId
                        cus.expiredCreditCard = customer.expiredCreditCard
                        cus.hkid = customer.idValue
                        // The email is kept only in the form returned by Utils.md5.
                        cus.email = Utils.md5(customer.email)
                        cus.currentUIDisplayLevel = customer.currentUiDisplayLevel
                        cus.currentUISubDisplayLevel = customer.currentUiSubDisplayLevel
                        cus.adFree = customer.adFree
                        cus.areaCode = customer.areaCode
                        cus.mobile_number = customer.mobileNumber
                        cus.viewingPlatform = customer.viewingPlatform
                        cus.profileClass = currentProfile?.profileClass
                        // Falls back to false when the profiles response is null.
                        cus.updateProfileClass = profiles?.updateProfileClass ?: false
                        cus.profileIconId = detail.third.id
                        cus.lpMemberId = customer.lpMemberId
                        cus.lpStatus = customer.lpStatus
                        cus.lpCheckedIn = customer.lpCheckedIn
                        // The DAO writes run in a coroutine, so they can finish after this step
                        // has passed the pair on.
                        viewModelScope.launch {
                            customerDao.run {
                                updateCustomerProfileColor(this@HomeViewModel, cus, currentProfile)
                                updateProfileDetail(currentProfile)
                            }
                        }
                    }
                    // Check-in runs only when the cached customer has a profileId, the customer
                    // needs a check-in, the last check-in code is not marked as an error, and the
                    // lp_enable_chk_in string resource is "1". LpCheckInResultHandler receives the
                    // result.
                    if (!this.customer?.profileId.isNullOrEmpty() && customer.isNeedCheckedIn() && !LpUtil.lpActivityIsErr(
                            LpUtil.LP_CHECKIN_LAST_CODE
                        ) && SuperApplication.instance
                            .getString(R.string.lp_enable_chk_in) == "1"
                    ) {
                        LpApiHelper.checkInLpEvent(
                            ContextWrapper(SuperApplication.instance),
                            gone.bossId,
                            LpApiHelper.Companion.LPEvent.CHECK_IN,
                            LpCheckInResultHandler(this@HomeViewModel)
                        )
                    }
                } else {
                    // non-login
                    _profileColor.value = currentProfile?.profileColor ?: "default"
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // Requests homePageRowCount rows for the profile class, or GENERAL, and zips them
                // with a fresh channel list into HomeData.
                gone.getHomePageV2(
                    homePageRowCount,
                    customer?.profileClass
                        ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                ).subscribeOn(Schedulers.io()).zipWith(
                    repository.getChannelList(customer?.profileClass)
                        .subscribeOn(Schedulers.io()),
                    { homeData, channelResponse ->
                        HomeData(
                            homeData,
                            channelResponse
                        )
                    }
                )
            }.flatMap {
                // Logged-in users also wait for subscriptions, and a failure there fails the whole
                // load. Guests carry a null response.
                if (gone.bossId.isNotEmpty()) {
                    Observable.just(it)
                        .zipWith(repository.getCustomerSubscriptions()) { homeData, subscriptionsResponse ->
                            Pair<HomeData, SubscriptionsResponse?>(homeData, subscriptionsResponse)
                        }
                } else {
                    Observable.just(Pair<HomeData, SubscriptionsResponse?>(it, null))
                }
            }.flatMap {
                val homeData = it.first
                val subscriptionsResponse = it.second

                storedSubscriptionsResponse = subscriptionsResponse

                // Kept for load-more, history refresh and the repository calls, which receive the
                // full row list.
                homeRows = homeData.customHomeData.pageListing?.rows
                synchronized(emptyItems) {
                    // Collects one preload request per empty row in the first homePageRowCount
                    // rows. historyRequested limits history to one request, and
                    // extraHistoryIndices records the later history rows that are filled from its
                    // result.
                    val rowObservables = arrayListOf<Observable<HomeItem>>()
                    val extraHistoryIndices = mutableListOf<Int>()
                    var historyRequested = false
                    (homeRows?.take(homePageRowCount) ?: mutableListOf()).forEachIndexed { index, row ->
                        if (row.items.isNullOrEmpty()) {
                            when (row.type) {
                                "history" -> {
                                    // only the first history row is requested
                                    if (!historyRequested) {
                                        rowObservables.add(
                                            repository.getHistoryList(
                                                0,
                                                homeRows,
                                                emptyHomeItem,
                                                index,
                                                customer?.profileClass
                                                    ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                                            ).subscribeOn(Schedulers.io())
                                        )
                                        historyRequested = true
                                    } else {
                                        extraHistoryIndices.add(index)
                                    }
                                }
                                "recom_personalised" ->
                                    rowObservables.add(
                                        repository.getPersonalisedRow(
                                            homeRows,
                                            HomeItem(
                                                row.type,
                                                null,
                                                row.titleTc ?: "",
                                                row.titleEn ?: "",
                                                row.template,
                                                null
                                            ),
                                            customer?.profileClass
                                        ).subscribeOn(Schedulers.io())
                                    )
                            }
                            // Programme list rows parse each tag with toInt and use the fixed
                            // subcat limit and offset.
                            if (row.type == "programme_list" || row.template.isSubcatTemplate()) {
                                rowObservables.add(
                                    repository.getProgrammeList(
                                        subcatRowLimit,
                                        row.ref.tags.map { tag -> tag.toInt() },
                                        subcatRowOffset,
                                        row.isFreeEpisodesOnly,
                                        homeRows,
                                        HomeItem(
                                            row.type,
                                            null,
                                            row.titleTc ?: "",
                                            row.titleEn ?: "",
                                            row.template,
                                            null
                                        )
                                    ).subscribeOn(Schedulers.io())
                                        .onErrorReturn { emptyHomeItem }
                                )
                            }
                            // Episode rows parse the referenced programmeId with toInt.
                            if (row.template.isEpisodeTemplate()) {
                                rowObservables.add(
                                    repository.getEpisodeRow(
                                        row.ref.programmeId.toInt(),
                                        homeRows,
                                        HomeItem(
                                            row.type,
                                            row.ref.programmeId,
                                            row.titleTc ?: "",
                                            row.titleEn ?: "",
                                            row.template,
                                            null
                                        ),
                                        storedSubscriptionsResponse
                                    ).subscribeOn(Schedulers.io())
                                )
                            }
                            if (row.template.isLoopTextTemplate()) {
                                // one loop text item per referenced row
                                val items = row.items?.toMutableList()
                                row.ref.row.forEach { refRow ->
                                    val flips = arrayListOf<BasicFlipitem>()
                                    if (items != null) {
                                        val rowItem = RowItemObject()
                                        flips.add(BasicFlipitem().apply {
                                            type = "loop_text"
                                            ref = refRow.rowId
                                            nameEn = refRow.titleEn
                                            nameTc = refRow.titleTc
                                        })
                                        rowItem.flips = flips
                                        items.add(rowItem)
                                    }
                                }
                                row.items = items
                            }
                        }
                    }
                    // Zipping an empty list would complete without emitting, so homeData is passed
                    // on directly instead.
                    if (rowObservables.isEmpty()) {
                        Observable.just(homeData)
                    } else {
                        // The row results are discarded; the zip waits for every row request to
                        // finish, fills the further history rows from the first one's histories,
                        // then passes homeData on. Only programme list requests fall back to
                        // emptyHomeItem on error. A failure in any other row request fails the
                        // whole load.
                        Observable.zip(rowObservables, HistoryRowsReplacer(this, extraHistoryIndices, homeData)::invoke)
                    }
                }
            }.flatMap { homeData ->
                // empty item with realtime update data
                homeData.customHomeData.pageListing?.rows?.filter { it.items.isNullOrEmpty() }
                    ?.forEach { row ->
                        synchronized(emptyItems) {
                        // Each row that is still empty is queued as a HomeItem. Tags are parsed
                        // only for programme list and subcat rows, and every other row gets an
                        // empty tag list.
                        emptyItems.add(
                            HomeItem(
                                type = row.type,
                                ref = row.ref.findRef(),
                                titleTc = row.titleTc.orEmpty(),
                                titleEn = row.titleEn.orEmpty(),
                                template = row.template,
                                isFreeEpisodesOnly = row.isFreeEpisodesOnly ?: false,
                                tags = if (row.type == "programme_list" || row.template.isSubcatTemplate()) row.ref.tags.map { it.toInt() } else emptyList()
                            )
                        )
                        }

                        Timber.d("empty row: ${row.type}, ${row.ref.findRef()}, ${row.titleTc}")
                    }
                // For each Firestore document id, only the queued items whose ref equals that id
                // are passed to getFireStoreData. Ids with no matching item create no request.
                homeData.customHomeData.fireStoreRefDocumentIdList?.let { ids ->
                    ids.map { id ->
                        synchronized(emptyItems) { emptyItems.filter { id == it.ref } }.takeIf { it.isNotEmpty() }?.let {
                            repository.getFireStoreData(
                                id,
                                fireStoreUpdatedSubject,
                                homeRows,
                                it
                            )
                        }
                    }.filterNotNull()
                }?.let {
                    // As with the row preloads, an empty list is passed through because zip over
                    // nothing never emits.
                    if (it.isEmpty()) {
                        Observable.just(homeData)
                    } else {
                        // homeData moves on only after every Firestore observable has emitted
                        // once. Any further updates reach the screen through
                        // fireStoreUpdatedSubject.
                        Observable.zip(it) {
                            homeData
                        }
                    }
                } ?: Observable.just(homeData)
            }
            .flatMap {
                // The upsell or promotion goes in front of the first row. The call has to succeed
                // before the page is built, and a failure goes to the error handler.
                val customer = this.customer
                val homeData = it
                // Logged-in customers get upsell types for the editorial row. Everyone else gets
                // the register promotion. Both inserters also receive the language argument.
                if (customer != null && customer.isLogin()) {
                    gone.getAvailableUpsellTypes("stv_mpm_editorial_row")
                        .map(UpsellPromotionInserter(homeData, language)::invoke)
                        .subscribeOn(Schedulers.io())
                } else {
                    gone.registerPromotion()
                        .map(RegisterPromotionInserter(homeData, language)::invoke)
                        .subscribeOn(Schedulers.io())
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { homeData ->
                    Timber.d("getHomeRecommendation onSuccess")
                    updateLoading(false)
                    // The rows are not published here. ProgrammeLabelHandler receives homeData
                    // once the programme labels are fetched.
                    FreePreviewRowHelper.fetchProgrammeLabel(ProgrammeLabelHandler(this, homeData))
                },
                { e ->
                    updateLoading(false)
                    // On any failure the gold icon is hidden and no rows are published, so the
                    // previous rows stay on screen.
                    _showGoldIcon.value = false
                    Timber.d("error: ${e.message}")
                    gone.getErrorFromThrowable(e).run {
                        Timber.d("code[$code, message: $message")
                    }
                }
            ).also {
                disposable.add(it)
            }
    }

    /**
     * Splits the listing at its last empty row and publishes the rows before that point, with ads
     * added. Example: rows 0 to 6 with rows 2 and 4 empty gives lastEmptyRowIndex 4, rows 0, 1 and
     * 3 shown, and rows 5 and 6 queued in insertLastRows.
     */
    internal fun filterHomeRecommData(homeData: HomeData) {
        val pageListing = homeData.customHomeData.pageListing
        homeData.channelResponse.channels?.let {
            // Copies the channels into SuperApplication so other screens can read them.
            SuperApplication.channels = ArrayList(it)
        }

        //find last empty rows
        val lastEmptyRowIndex = pageListing?.rows?.indexOfLast { it.items.isNullOrEmpty() } ?: -1

        // With no empty row every row is shown and insertLastRows stays as it is.
        val rows = if (lastEmptyRowIndex == -1) {
            pageListing?.rows
        } else {
            pageListing?.rows?.filterIndexed { index, _ ->
                index <= lastEmptyRowIndex
            }
        } ?: listOf()

        Timber.d("lastEmptyRowIndex = $lastEmptyRowIndex, row size = ${pageListing?.rows?.size}")

        if (lastEmptyRowIndex != -1) {
            val list = pageListing?.rows?.filterIndexed { index, _ ->
                index > lastEmptyRowIndex
            } ?: listOf()

            insertLastRows.addAll(list)
        }
        Timber.d("insertLastRows = ${insertLastRows.map { "(${it.titleTc})" }.joinToString("\n") { it }}")

        // Empty rows inside the kept range are left out here; they stay queued in emptyItems for
        // loadMore.
        rowsWithoutAd = rows.filter { !it.items.isNullOrEmpty() }.toMutableList()
        // Insert ad row
        rowsWithAd = rowsWithoutAd.toMutableList()
        // Worked trace for 8 rows r0 to r7: at i=0 a non_native_ad is placed at index 1; at i=3
        // index 4 puts native ad 2 after r3; at i=6 index 8 puts native ad 3 after r6. The result
        // is r0, A1, r1, r2, r3, N2, r4, r5, r6, N3, r7, with rowIds numbered from 1.
        var addedAdCount = 0
        rowsWithoutAd.forEachIndexed { i, _ ->
            if (i == 0) {
                addedAdCount++
                rowsWithAd.add(
                    1,
                    V2HomepageRowItem().apply {
                        type = "non_native_ad"
                        rowId = addedAdCount.toString()
                    }
                )
            } else if (i % 3 == 0) {
                val index = i + addedAdCount
                if (index > 3) {
                    addedAdCount++
                    Timber.d("getHomeRecommendation [ad], i=$i, index=$index, added ad count=$addedAdCount")
                    rowsWithAd.add(
                        index + 1,
                        V2HomepageRowItem().apply {
                            type = "native_ad"
                            rowId = addedAdCount.toString()
                        }
                    )
                }
            }
        }
        // Publishes a new Event with the list that now includes the ads.
        _homePageRows.value = Event(rowsWithAd)

        val insertBeforeItemIndex =
            pageListing?.rows?.indexOfLast { !it.items.isNullOrEmpty() }
                ?: this@HomeViewModel.rowsWithAd.size - 1

        Timber.d(
            "getHomeRecommendation, " +
                    "rowsWithoutAd size=${rowsWithoutAd.size}, " +
                    "rowsWithAd size=${rowsWithAd.size}, " +
                    "insertBeforeItemIndex = $insertBeforeItemIndex, " +
                    "insertLastRows size = ${insertLastRows.size}"
        )
    }

    /**
     * Each update switches loading on and immediately off, then publishes the data. An error from
     * the subject ends this subscription.
     */
    private fun setUpFireStoreUpdatedObserver() {
        fireStoreUpdatedSubject
            .doOnNext { updateLoading(true) }
            .subscribe(
                { data ->
                    updateLoading(false)
                    Timber.d("FireStore realtime update ===> ${data.ref}")
                    _pendingUpdateFireStoreData.value = data
                },
                { updateLoading(false) }
            ).also {
                disposable.add(it)
            }
    }

    fun getAdShortedUrl(ad: MyAd) {
        // Does nothing when the ad has no url. Otherwise AdShortenedUrlCollector handles each
        // shortened url emitted by the flow.
        val url = ad.url ?: return
        viewModelScope.launch {
            repository.getShortenUrl(url).collect(AdShortenedUrlCollector(ad, this@HomeViewModel))

        }
    }

    /**
     * A null response leaves parentalControlResponse unchanged. Errors go to
     * ParentalControlInfoErrorLogger.
     */
    fun getParentalControlInfo() {
        disposable.add(
            gone.getParentalControlInfo(
                { response ->
                    if (response != null) {
                        _parentalControlResponse.value = response
                    }
                },
                ParentalControlInfoErrorLogger
            )
        )
    }

    /**
     * Only for logged-in customers. Unlike the initial load, every history row in homeRows gets
     * its own request, keyed by its index, and UpdateHistorySuccessHandler handles each result.
     */
    fun updateHistory() {
        customer?.takeIf { it.isLogin() }?.let { customer ->
            homeRows?.forEachIndexed { index, row ->
                if (row.type == "history") {
                    repository.getHistoryList(
                        0,
                        homeRows,
                        emptyHomeItem,
                        index,
                        customer.profileClass
                            ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                    ).compose(SchedulerTransformer())
                        .subscribe(UpdateHistorySuccessHandler(index, this)::invoke, UpdateHistoryErrorHandler::invoke).also {
                            disposable.add(it)
                        }
                }
            }
        }
    }

    /**
     * Pending empty rows
     */
    internal fun getPendingEmptyItemsObservable(pendingCount: Int): Pair<Int, Observable<LoadMoreZip>> {

        // Takes up to pendingCount unloaded items in queue order. Items are marked loaded when
        // their requests are built, not when they succeed, so hasMore counts them as done from
        // then on.
        val pendingItems =
            emptyItems.filter { !it.isLoaded }.take(pendingCount)

        Timber.d("pending loading ===> \n${pendingItems.map { "(${it.type}, ${it.ref})" }.joinToString("\n") { it }}")
        val fireStoreObservables = arrayListOf<Observable<HomeItem>>()
        val universalObservables = arrayListOf<Observable<List<HomeItem>>>()
        val otherObservables = arrayListOf<Observable<HomeItem>>()
        // Universal items
        val universalItems =
            pendingItems.filter { it.type == "recom_universal" }.map { it.ref?.toLong() ?: -1L }
                .filter { it != -1L }
        val pendingUniversalItems = pendingItems.filter { it.type == "recom_universal" }
        if (universalItems.isNotEmpty()) {
            universalObservables.add(
                repository.getUniversalList(
                    universalItems,
                    homeRows,
                    pendingUniversalItems,
                    customer?.profileClass
                ).subscribeOn(Schedulers.io())
            )
        }

        pendingItems.forEach { item ->
            val ref = item.ref
            // Typed requests need a ref. An item with a null ref that is not a programme list row
            // gets no request and is not marked loaded here.
            if (ref != null) {
                item.isLoaded = true
                when (item.type) {
                    "editorial_pick" ->
                        fireStoreObservables.add(
                            repository.getFireStoreData(
                                ref,
                                fireStoreUpdatedSubject, homeRows,
                                listOf(item)
                            ).subscribeOn(Schedulers.io())
                        )
                    "history" -> {
                        // Reuses the cached SuperApplication.histories when present instead of
                        // fetching history again.
                        if (SuperApplication.histories.isEmpty()) {
                            otherObservables.add(
                                repository.getHistoryList(
                                    0,
                                    homeRows,
                                    item,
                                    profileClass = customer?.profileClass
                                        ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                                ).subscribeOn(Schedulers.io())
                            )
                        } else {
                            otherObservables.add(
                                repository.replaceHistoryRow(homeRows, item)
                                    .subscribeOn(Schedulers.io())
                            )
                        }
                    }
                    "recom_personalised" ->
                        otherObservables.add(
                            repository.getPersonalisedRow(
                                homeRows,
                                item,
                                customer?.profileClass
                            ).subscribeOn(Schedulers.io())
                        )
                }
                // Episode rows
                if (item.template.isEpisodeTemplate()) {
                    otherObservables.add(
                        repository.getEpisodeRow(
                            ref.toInt(),
                            homeRows,
                            item,
                            storedSubscriptionsResponse
                        ).subscribeOn(Schedulers.io())
                    )
                }
            }
            // Programme list and subcat rows are requested whether or not they have a ref, using
            // the tags stored when they were queued.
            if (item.type == "programme_list" || item.template.isSubcatTemplate()) {
                item.isLoaded = true
                otherObservables.add(
                    repository.getProgrammeList(
                        subcatRowLimit,
                        item.tags ?: emptyList(),
                        subcatRowOffset,
                        item.isFreeEpisodesOnly,
                        homeRows,
                        item
                    ).subscribeOn(Schedulers.io())
                )
            }
        }
        // The count treats the whole universal group as one request. A count of 0 tells loadMore
        // there is nothing to do.
        return Pair(
            otherObservables.size + fireStoreObservables.size + universalObservables.size,
            Observable.just(LoadMoreZip(fireStoreObservables, universalObservables, otherObservables))
        )
    }

    /**
     * Loads the next batch of queued empty rows. LoadMoreZipFunction and LoadMoreResultCallback
     * share count, addItems and the subject, so one call can chain several batches.
     */
    fun loadMore() {
        updateLoading(true)
        // Rows filled and rows to add, shared by the batches of this call.
        val count = Ref.IntRef()
        val addItems = arrayListOf<V2HomepageRowItem>()

        val subject = PublishSubject.create<Observable<LoadMoreZip>>()

        val pair = getPendingEmptyItemsObservable(loadMoreCount)

        // Stops the loading indicator at once when no pending row produced a request.
        if (pair.first == 0) {
            updateLoading(false)
            return
        }

        // Each batch is zipped; the result callback fills the matched rows and either finishes or
        // pushes the next batch into the same subject, so one call can chain several batches.
        subject.flatMap { requestObservables -> requestObservables.flatMap(LoadMoreZipFunction(this)::invoke) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadMoreResultCallback(count, this, addItems, subject)::invoke) { updateLoading(false) }
            .also {
                disposable.add(it)
            }
        // This must come after subscribe, because a PublishSubject drops items sent before anyone
        // subscribes.
        subject.onNext(pair.second)
    }

    /**
     * Fetches the next page for the current tags. On success the offset moves forward by the
     * limit: with limit 18 and offset 20 the next call uses offset 38. On error the offset is
     * kept, so a retry asks for the same page.
     */
    fun fetchProgrammeList() {
        updateLoading(true)
        disposable.add(
            repository.getProgrammeList(
                programmeLimit,
                tags,
                programmeOffset,
                isFreeEpisodeOnly
            )
                .compose(SchedulerTransformer())
                .subscribe(
                    {
                        updateLoading(false)
                        programmeOffset += programmeLimit
                        _programmeList.value = it
                    },
                    { e ->
                        updateLoading(false)
                        Timber.d("getProgrammeList onError: ${e.message}")
                    }
                )
        )
    }

    /**
     * Requests the filter list for the current tags and publishes it cast to ArrayList. Errors
     * only stop the loading indicator.
     */
    fun getFilterList() {
        updateLoading(true)
        disposable.add(
            repository.getSubCatFilterList(tags).compose(SchedulerTransformer()).subscribe(
                {
                    updateLoading(false)
                    _subCatFilter.value = it.filters as ArrayList<SubcatfilterResponseFilters>
                },
                {
                    updateLoading(false)
                }
            )
        )
    }

    /**
     * Returns a copy of addItems with native ads inserted and leaves both inputs unchanged. Let b
     * be the number of rowsWithAd that isAdBannerRow rejects; an ad follows the item at index when
     * (b + index) % 3 == 0. Example: b=5 and five items a0 to a4 give a0, a1, ad, a2, a3, a4, ad.
     */
    internal fun addAdRow(
        addItems: List<V2HomepageRowItem>,
        rowsWithAd: List<V2HomepageRowItem>
    ): List<V2HomepageRowItem> {
        var addedAdCount = 0
        return addItems.toMutableList().apply {
            // Loops over the original addItems while inserting into the copy. addedAdCount.inc()
            // only reads count+1, and the shift is applied by the increment after each insert.
            addItems.forEachIndexed { index, _ ->
                if (((rowsWithAd.filter { !it.isAdBannerRow() }.size - 1) + index.inc()) % 3 == 0) {
                    add(
                        index + addedAdCount.inc(),
                        V2HomepageRowItem().apply { type = "native_ad" }
                    )
                    addedAdCount++
                }
            }
        }
    }

    /**
     * Sends fixed environment, platform, app version and product values along with the resource
     * language and the Android release. A response replaces forceUpdate, and errors go to
     * ForceUpdateErrorLogger.
     */
    fun fetchForceUpdate() {
        disposable.add(
            gone.getForceUpdate(
                "prod",
                "android_tv",
                resourcesHelper.forceUpdateLang,
                "2.0.2",
                Build.VERSION.RELEASE,
                "mytvsuper",
                { _forceUpdate.value = it },
                ForceUpdateErrorLogger
            )
        )
    }

    /**
     * Emits an event only when the repository reports HomeSurvey.HasSurvey. Any other result and
     * all errors produce nothing.
     */
    fun getSurvey(customerType: String, salesChannel: String) {
        Timber.d("getSurvey")
        repository.getAvailableSurvey(customerType, salesChannel).compose(SchedulerTransformer())
            .subscribe(
                { if (it is HomeSurvey.HasSurvey) _showSurveyEvent.value = Event(it.survey) },
                { Timber.d("getSurvey error") }
            ).also {
                disposable.add(it)
            }
    }

    /**
     * Either outcome stops the loading indicator. A null response leaves statements unchanged.
     */
    fun fetchStatements() {
        disposable.add(
            gone.getStatements(
                {
                    updateLoading(false)
                    if (it != null) {
                        _statements.value = it
                        Timber.d("statementResponse: $it")
                    }
                },
                {
                    updateLoading(false)
                    Timber.d("statementResponse error: $it")
                }
            )
        )
    }

    fun logout() {
        // runBlocking finishes clearing the data store before any later step runs. The DAO delete
        // is launched and can finish after logout returns.
        runBlocking {
            dataStoreManager.clearDataStore()
        }
        viewModelScope.launch {
            customerDao.deleteCustomer()
        }
        // Tracking and Crashlytics user ids are set to the literal string "null", and then the
        // token, user config, preview list and trade desk token are cleared.
        TrackingManager.setUserId("null")
        gone.clearUserTokenAndBossId()
        ConfigHelper.clearUserConfig()
        FreePreviewRowHelper.clearPageFlipList()
        Firebase.crashlytics.setUserId("null")
        (SuperApplication.instance as Application).setTradeDeskToken(null)
    }

    /**
     * Refreshes the profile status on its own. takeWhile ends the detail stream as soon as bossId
     * is empty, so nothing is published after logout. The coroutine only wraps the Rx subscription
     * and returns at once.
     */
    fun checkProfileStatusAndCreditCardExpiry(checkProfileOnly: Boolean = false) {
        viewModelScope.launch {
            repository.getProfileDetail()
                .takeWhile { gone.bossId.isNotEmpty() }
                .zipWith(
                    repository.getProfiles()
                        .onErrorReturn {
                            ProfilesResponseFallback(it)
                        }
                ) { detail, profiles -> Pair(detail, profiles) }
                .compose(SchedulerTransformer())
                .subscribe(
                    { pair ->
                        checkProfileStatusAndCreditCardExpiry(pair, checkProfileOnly)
                    },
                    {
                        Timber.d("checkProfile error: ${it.message}")
                    }
                ).also {
                    disposable.add(it)
                }
        }
    }

    /**
     * Publishes the icon url (empty when null) with the profile name, the gold icon and the plan
     * description for everyone. The remaining checks run only when logged in and
     * LoginActivity.LOGIN_INSERT_DB is false.
     */
    internal fun checkProfileStatusAndCreditCardExpiry(
        data: Pair<Triple<CustomerProfile, Profile?, ProfileIcon>, ProfilesResponse?>,
        checkProfileOnly: Boolean = false
    ) {
        val currentProfile = data.first.second
        val profileName = currentProfile?.profileName
        val profileIcon = data.first.third
        _profileIconAndName.value = Pair(profileIcon.url ?: "", profileName)
        val customer = data.first.first
        _showGoldIcon.value = customer.isGoldPlan()
        _customerSubscriptions.value = customer.returnCurrentUiCustomerDescription()
        if (gone.bossId.isNotEmpty() && !LoginActivity.LOGIN_INSERT_DB) {
            // A customer without bossId is reported as a plan error. Otherwise the credit card
            // expiry is published unless checkProfileOnly is set.
            if (customer.bossId == null) {
                _subscriptionPlanError.value = true
            } else {
                if (!checkProfileOnly) _creditCardExpiry.value = customer.expiredCreditCard
            }

            // Runs only when the profiles response has at least one profile, and the stored
            // profile id is matched by the string form of each id.
            data.second?.takeIf { it.profiles?.isNotEmpty() == true }?.let { profileResponse ->
                viewModelScope.launch {
                    val profileIdByCustomerEntity =
                        customerDao.getCustomerInOneShot()?.profileId
                    Timber.d("checkProfileStatus ===> profile inactive = ${profileResponse.profiles?.find { it.id.toString() == profileIdByCustomerEntity } == null}")
                    val currentProfile =
                        profileResponse.profiles?.find { it.id.toString() == profileIdByCustomerEntity }

                    // When the stored profile is not found, the color and class are written as
                    // null and the profile is reported inactive.
                    customerDao.updateUpdateProfileClass(profileResponse.updateProfileClass)
                    customerDao.updateProfileColor(currentProfile?.profileColor)
                    customerDao.updateProfileClass(currentProfile?.profileClass)
                    _currentProfileInactive.value = currentProfile == null
                }
            }
        }
    }

    fun getCustomAdParams() {
        var ntDomain =
            RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_NT_DOMAIN)
        Timber.d("getCustomAdParams $ntDomain")
        if (ntDomain.isEmpty()) return
        ntDomain = "https://$ntDomain"
        disposable.add(
            gone.getCustomADParams(
                ntDomain,
                "104",
                "902",
                AdManager.advertisingId, "AAID", "1", "j", CustomAdParamsSetter, CustomAdParamsErrorLogger
            )
        )
    }

    /**
     * Sends the current advertising id. MamSegmentIdsSetter receives the result and
     * MamSegmentIdsErrorLogger receives errors.
     */
    fun getMAMSegmentIds() {
        val advertisingId = AdManager.advertisingId
        disposable.add(
            gone.getMAMSegmentIds(
                advertisingId,
                MamSegmentIdsSetter,
                MamSegmentIdsErrorLogger
            )
        )
    }

    /**
     * Publishes the first row's tags as ints. An empty result publishes an empty list, and errors
     * publish nothing.
     */
    fun getRowById(rowId: String) {
        disposable.add(
            repository.getRow(rowId).compose(SchedulerTransformer()).subscribe(
                { rows ->
                    val tags = ArrayList<Int>()
                    if (rows.isNotEmpty())
                        rows[0].ref.tags.forEach {
                            tags.add(it.toInt())
                        }
                    _programmeTags.value = tags
                },
                { }
            )
        )
    }

    fun notifyLanguageChanged(lang: String) {
        _languageChangedEvent.value = Event(lang)
    }

    /**
     * The local DAO update and the server update run independently. The server callbacks are
     * empty, so a failure there does not undo the local value.
     */
    fun updateHKID(hkid: String, type: String = "hkid_short") {
        viewModelScope.launch {
            customerDao.updateHKID(hkid)
        }
        gone.updateCustomerInfo(type, hkid, null, null, {}, {})
    }

    /**
     * True while any queued row is not yet marked loaded. That mark is set when a request is
     * built, not when it completes.
     */
    fun hasMore(): Boolean {
        return emptyItems.any { !it.isLoaded }
    }

    fun clearDisposable() {
        disposable.clear()
    }

    /**
     * Omitted arguments keep the current limit, offset and free-episode flag, so passing only tags
     * changes just the tags.
     */
    fun initTags(
        tags: ArrayList<Int>,
        limit: Int = programmeLimit,
        offset: Int = programmeOffset,
        freeEpisodesOnly: Boolean = isFreeEpisodeOnly
    ) {
        this.programmeLimit = limit
        this.programmeOffset = offset
        this.tags = tags
        isFreeEpisodeOnly = freeEpisodesOnly
    }

    /**
     * Carries the homepage response and channel response through the load chain. historyList
     * defaults to null.
     */
    data class HomeData(
        val customHomeData: V2CustomHomeData,
        val channelResponse: ChannelResponse,
        val historyList: List<RowItemObject>? = null
    )

    /**
     * The three request groups of one load-more batch. The universal group returns lists of items,
     * while the other two groups return one item per request.
     */
    data class LoadMoreZip(
        val fireStoreObservables: List<Observable<HomeItem>>,
        val universalObservables: List<Observable<List<HomeItem>>>,
        val otherObservables: List<Observable<HomeItem>>
    )
}
