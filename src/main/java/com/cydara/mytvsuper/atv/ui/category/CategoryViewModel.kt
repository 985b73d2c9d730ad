/*
 * Loads a category page for the TV home screen, fills its rows with data, inserts native ad
 * placeholders, and publishes the result through LiveData. Loading runs as one RxJava chain in two
 * stages. The first stage fetches the page, plus subscriptions when bossId is set, then starts
 * history, programme, episode and universal requests. The second stage starts editorial and
 * personalised row requests. The customer comes from a Room-style Flow collected in init, and
 * getPageByCategory reads it, so it must not run before initDataEvent fires. FireStore realtime
 * updates reach the UI through a BehaviorSubject that the repository receives and this class
 * observes.
 */
package com.cydara.mytvsuper.atv.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.cydara.gone.Gone
import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.mytvsuper.atv.extension.getBannerImage
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import com.cydara.mytvsuper.atv.extension.isGeneralOnly
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isHistoryTemplate
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.extension.isLoopTextTemplate
import com.cydara.mytvsuper.atv.extension.isMultilineTemplate
import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomeItem
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.repository.HomeRepository
import com.cydara.mytvsuper.atv.ui.base.BaseHomeViewModel
import com.cydara.mytvsuper.atv.wrapper.Event
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItemTemplate
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoryViewModel @Inject constructor(
    private val gone: Gone,
    private val repository: HomeRepository,
    private val customerDao: CustomerDao
) : BaseHomeViewModel(gone, repository) {
    /**
     * Set only by the customer Flow collector; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customer: Customer
    private var pageOffset: Int = 0
    /**
     * Stays null when bossId is empty, because the subscriptions request is then skipped;
     * otherwise it is replaced on each page load.
     */
    var storedSubscriptionsResponse: SubscriptionsResponse? = null
    /**
     * Handed to repository.getFireStoreData; every value pushed into it is forwarded to
     * pendingUpdateFireStoreData by setUpFireStoreUpdatedObserver.
     */
    private val fireStoreUpdatedSubject = BehaviorSubject.create<FireStoreData>()
    /**
     * Shared placeholder that most row requests map their result to, so Observable.zip only waits
     * for them and ignores their values.
     */
    private val emptyHomeItem = HomeItem("", "", "", "", null)
    private var isHome: Boolean = true
    /**
     * Row size for programme_list and subcat requests, except multiline templates, which ask for
     * 1000.
     */
    private val pageLimit = 20
    /**
     * Filtered content rows of the last successful load, without the ad placeholders that pageData
     * carries.
     */
    var rowsWithoutAd: MutableList<V2CustomPageObject> = mutableListOf()

    private val _pageData = MutableLiveData<Event<Pair<List<V2CustomPageObject>, String?>>>()
    val pageData: LiveData<Event<Pair<List<V2CustomPageObject>, String?>>> = _pageData

    private val _adTargetPath = MutableLiveData<String>()
    val adTargetPath: LiveData<String> = _adTargetPath

    /**
     * Set with each FireStoreData that arrives after a page load, for observers to apply to the
     * shown rows.
     */
    val pendingUpdateFireStoreData = MutableLiveData<FireStoreData>()

    /**
     * Only ever set to true here, when a general-only page is opened by a non-general profile.
     */
    private val _generalOnly = MutableLiveData<Boolean>()
    val generalOnly: LiveData<Boolean> = _generalOnly

    private val _initDataEvent = MutableLiveData<Event<Boolean>>()
    val initDataEvent: LiveData<Event<Boolean>> = _initDataEvent

    private val _updateHistory = MutableLiveData<List<RowItemObject>>()
    val updateHistory: LiveData<List<RowItemObject>> = _updateHistory

    private val _customerLiveData = MutableLiveData<Customer>()
    val customerLiveData: LiveData<Customer> = _customerLiveData

    init {
        setUpFireStoreUpdatedObserver()

        viewModelScope.launch {
            // Re-emits only when token, profileId or profileName changes, so other customer field
            // changes do not restart initialisation; a null customer becomes Customer("-1").
            customerDao.getCustomer().distinctUntilChanged { old, new ->
                old?.token == new?.token &&
                old?.profileId == new?.profileId &&
                old?.profileName == new?.profileName
            }.collect { customer ->
                this@CategoryViewModel.customer = customer ?: Customer("-1")
                _customerLiveData.value = this@CategoryViewModel.customer
                // Signals that customer is now assigned and page loading may begin; updateHistory
                // also checks whether this event was handled.
                _initDataEvent.value = Event(true)
            }
        }
    }

    /**
     * Fetches the page, fills its rows in two zipped stages, and on success posts adTargetPath,
     * pageData and possibly generalOnly. On error it only logs and clears loading. Row items are
     * written into the V2CustomPageObject instances of pageResponse, which is captured in the
     * closure and read in the success handler.
     */
    fun getPageByCategory(categoryId: Int?, tags: ArrayList<Int>? = null, pageId: String? = null, language: String) {
        isHome = false
        updateLoading(true)
        var pageResponse: V2CustomPageResponse? = null
        // customer.profileClass may be null here; the history branch substitutes GENERAL, but this
        // call passes it as is.
        gone.getPageV2(categoryId, pageId, customer.profileClass)
            .run {
                flatMap { response ->
                    if (gone.bossId.isNotEmpty()) {
                        Observable.just(response)
                            .zipWith(
                                repository.getCustomerSubscriptions()
                            ) { page, sub -> page to sub }
                    } else {
                        Observable.just(response to null)
                    }
                }
            }
            .flatMap {
                val (blockPage, customerSubscriptions) = it
                storedSubscriptionsResponse = customerSubscriptions
                pageResponse = blockPage
                // True unless bossId is set, the page is general-only and the profile is not
                // general; when false no row requests start and the page ends with no filled rows.
                val isNotGeneralOnly =
                    (gone.bossId.isEmpty() || pageResponse?.isGeneralOnly() != true || customer.isGeneralProfile())
                val items: MutableList<Observable<HomeItem>> = mutableListOf()
                if (isNotGeneralOnly) {
                    blockPage?.rows?.forEach { customPageObject ->
                        customPageObject.run {
                            // The whole page rows list is passed along with the tags and profile
                            // class; only completion matters, and errors become the placeholder so
                            // one failure does not abort the page.
                            if (template.isHistoryTemplate()) {
                                val tagArray = tags ?: emptyList()
                                val profileClass = customer.profileClass
                                    ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                                val row = pageResponse
                                items.add(
                                    repository.getHistoryList(
                                        0,
                                        tagArray,
                                        profileClass,
                                        row?.rows
                                    )
                                        .map {
                                            emptyHomeItem
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .onErrorReturn {
                                            emptyHomeItem
                                        }
                                )

                            }
                            if (type == "programme_list" || template.isSubcatTemplate()) {
                                val row = pageResponse
                                // A null tags list is replaced first so the cast below succeeds;
                                // the caller's tags are then appended to the row's own tags, which
                                // changes the row object.
                                ref?.tags = ref?.tags ?: arrayListOf()
                                (ref?.tags as? ArrayList<Int>)?.let { refTags ->
                                    tags?.let { refTags.addAll(it) }
                                    // Multiline templates request 1000 items, others pageLimit
                                    // (20), starting at pageOffset.
                                    items.add(
                                        repository.getProgrammeList(if (template.isMultilineTemplate()) 1000 else pageLimit, refTags, pageOffset, freeEpisodesOnly, row)
                                            .map {
                                                emptyHomeItem
                                            }
                                            .subscribeOn(Schedulers.io())
                                            .onErrorReturn {
                                                emptyHomeItem
                                            }
                                    )
                                }
                            }
                            if (template.isEpisodeTemplate()) {
                                // A missing programmeId becomes -1. This request has no
                                // onErrorReturn, so its error ends the whole load in the error
                                // handler.
                                items.add(repository.getEpisodeRow(ref?.programmeId?.toInt() ?: -1, this, HomeItem(type, ref?.programmeId, titleTc ?: "", titleEn ?: "", template, null), storedSubscriptionsResponse).subscribeOn(Schedulers.io()))
                            }
                            if (template.isLoopTextTemplate()){
                                // If the row has no items list, a new list is started for the loop
                                // text entries.
                                val progileItems = this.items?.toMutableList() ?: mutableListOf()
                                // Each ref row becomes one RowItemObject holding a single
                                // loop_text flip with that row's id and titles, added after any
                                // existing items.
                                ref?.row?.forEach {
                                    val object2 = RowItemObject()
                                    val listItem: MutableList<BasicFlipitem> = ArrayList()
                                    val basicFlipitem = BasicFlipitem()
                                    basicFlipitem.type = "loop_text"
                                    basicFlipitem.ref = it.rowId
                                    basicFlipitem.nameEn = it.titleEn
                                    basicFlipitem.nameTc = it.titleTc
                                    listItem.add(basicFlipitem)
                                    object2.flips = listItem
                                    progileItems?.add(object2)
                                }
                                this.items = progileItems
                            }
                        }
                    }
                    // Row refs are parsed to Long and missing ones dropped, e.g. refs "12" and
                    // null give [12]; one combined request covers all universal rows.
                    val universalRefs = pageResponse?.rows?.filter { it.type == "recom_universal" }?.map { it.ref?.ref?.toLong() ?: -1L }?.filter { it != -1L } ?: emptyList()
                    // Unlike the row requests above, this one has no onErrorReturn or subscribeOn,
                    // so its error fails the whole chain.
                    items.add(repository.getUniversalList(universalRefs, pageResponse, customer.profileClass).map { emptyHomeItem })
                    Timber.d("getPageByCategory universalRefs: ${Gson().toJson(universalRefs)}")
                }
                // Observable.zip over an empty list completes without emitting, so the next stage
                // and the success handler would never run; this dummy item keeps the chain
                // emitting.
                if (items.isEmpty()) {
                    items.add(Observable.just(HomeItem(null, null, null, null, null)))
                }
                // The zipped values are discarded and the page itself is passed on, since the
                // results now live in its rows.
                Observable.zip(items) {
                    pageResponse
                }
            }
            .flatMap { page ->
                val items = mutableListOf<Observable<HomeItem>>()
                // Applied to every row in the second stage; it only queues requests for
                // editorial_pick and recom_personalised rows.
                val rows: (V2CustomPageObject?) -> Unit = {
                    it?.run {
                        if (type == "editorial_pick") {
                            ref?.documentId?.also { documentId ->
                                val ids = documentId.split("/")
                                val productId = ids[0]
                                val itemId = ids.getOrElse(1) { "" }
                                // Only documentIds with a non-empty second path segment are
                                // fetched, e.g. "abc/123" is fetched but "abc" is skipped. The
                                // result is written to every editorial_pick row with the same
                                // documentId.
                                if (itemId.isNotEmpty()) {
                                    items.add(
                                        repository.getFireStoreData(documentId, page, fireStoreUpdatedSubject)
                                            .map { rowItems ->
                                                pageResponse?.rows?.filter {
                                                    it.type == "editorial_pick" && it.ref?.documentId == documentId
                                                }?.forEach {
                                                    it.items = rowItems
                                                }
                                                emptyHomeItem
                                            }
                                            .subscribeOn(Schedulers.io())
                                    )
                                }
                            }
                        }
                        // One request is made per recom_personalised row, and each result is
                        // written to every recom_personalised row.
                        if (type == "recom_personalised") {
                            items.add(
                                repository.getPersonalisedRow(page, tags, customer.profileClass)
                                    .map { rowItems ->
                                        pageResponse?.rows?.filter {
                                            it.type == "recom_personalised"
                                        }?.forEach {
                                            it.items = rowItems
                                        }
                                        emptyHomeItem
                                    }
                                    .subscribeOn(Schedulers.io())
                                    .onErrorReturn {
                                        emptyHomeItem
                                    }
                            )
                        }
                    }
                }

                val isNotGeneralOnly =
                    (gone.bossId.isEmpty() || page?.isGeneralOnly() != true || customer.isGeneralProfile())
                if (isNotGeneralOnly) {
                    page?.rows?.forEach(rows)
                }
                // Same guard as the first stage, so the success handler still runs when no
                // second-stage requests exist.
                if (items.isEmpty()) {
                    items.add(Observable.just(HomeItem(null, null, null, null, null)))
                }
                Observable.zip(items) { args -> args }
            }
            .compose(SchedulerTransformer())
            .subscribe({
                updateLoading(false)
                // An empty string is posted when the page has no adTargetPath.
                _adTargetPath.value = pageResponse?.adTargetPath ?: ""
                // Rows whose items are still null or empty after both stages are dropped. This
                // includes loop text rows with no items and no ref rows.
                rowsWithoutAd = pageResponse?.rows?.filter {
                    it.items?.isNotEmpty() == true
                }.orEmpty().toMutableList()
                // Copy of the content rows so ads can be inserted without shifting rowsWithoutAd.
                val rowsWithAd: MutableList<V2CustomPageObject> = rowsWithoutAd.toMutableList()

                // Insert a native ad placeholder before every third content row
                var adInsertIndexOffset = 1
                for (i in 0..<rowsWithoutAd.size) {
                    // Trace for 5 rows: i=0 gives offset 2 and index 1, i=3 gives offset 3 and
                    // index 5, so the result is r0, ad, r1, r2, r3, ad, r4. Each ad's template id
                    // is its insert index.
                    if (i % 3 == 0) {
                        adInsertIndexOffset++
                        val index = i + adInsertIndexOffset - 1
                        Timber.d("getPageByCategory [ad], i=$i, index=$index, added ad count=$adInsertIndexOffset")
                        rowsWithAd.add(
                            index,
                            V2CustomPageObject().apply {
                                template = V2HomepageRowItemTemplate().apply {
                                    layout = "native_ad"
                                    id = "$index"
                                }
                            }
                        )
                    }
                }
                Timber.d("getPageByCategory [ad], rowsWithoutAd size=${rowsWithoutAd.size}, rowsWithAd size=${rowsWithAd.size}")

                // The banner image is chosen from the page for the given language and may be null.
                _pageData.value = Event(
                    rowsWithAd to pageResponse?.getBannerImage(language)
                )
                // Posted only when bossId is set, the page is general-only, the profile class is
                // known and the profile is not general.
                pageResponse?.run {
                    if (gone.bossId.isNotEmpty() && this.isGeneralOnly() &&
                        customer.profileClass != null &&
                        !customer.isGeneralProfile()
                    ) {
                        _generalOnly.value = true
                    }
                }
            }, {
                // Errors are only logged; pageData is not updated, so observers keep the previous
                // page.
                Timber.d("getPageByCategory onError: ${it.message}")
                updateLoading(false)
            }).also {
                disposable.add(it)
            }
    }

    /**
     * Called once from init. doOnNext sets loading on and the subscriber sets it off for the same
     * item, then the data is posted for observers to apply.
     */
    private fun setUpFireStoreUpdatedObserver() {
        fireStoreUpdatedSubject
            .doOnNext {
                updateLoading(true)
            }
            .subscribe({
                updateLoading(false)
                Timber.d("FireStore realtime update ===> ${it.ref}")
                pendingUpdateFireStoreData.value = it
            }, {
                updateLoading(false)
            }).also {
                disposable.add(it)
            }
    }

    /**
     * Reloads history rows only after initDataEvent has been handled and only for a logged-in
     * customer; otherwise nothing happens.
     */
    fun updateHistory(rows: ArrayList<V2CustomPageObject>? = null, tags: ArrayList<Int>? = null) {
        var profile: Customer? = null
        if (_initDataEvent.value?.hasBeenHandled == true) {
            profile = customer.takeIf { it.isLogin() }
        }
        profile?.let { currentProfile ->
            rows?.forEach {
                // One request is made per history-template row, each passing all rows, and each
                // success replaces updateHistory with its non-null items.
                if (it.template.isHistoryTemplate()) {
                    val tagArray = tags ?: emptyList()
                    val profileClass = currentProfile.profileClass
                        ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
                    repository.getHistoryList(0, tagArray, profileClass, rows)
                        .compose(SchedulerTransformer())
                        .subscribe({
                            Timber.d("updateHistory success : $it")
                            _updateHistory.value = it.filterNotNull()
                        }, {
                            Timber.d("updateHistory failed : $it")
                        }).also {
                            disposable.add(it)
                        }
                }
            }
        }
    }

    /**
     * This also disposes the FireStore observer set up in init, and only init sets it up, so
     * realtime updates stop being forwarded after this call.
     */
    fun clearDisposable() {
        disposable.clear()
    }
}
