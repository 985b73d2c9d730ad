/*
 * Turns taps on home-screen episodes and clips into exactly one LiveData event that tells the
 * screen what to do: play, log in, subscribe, or show a warning popup. Each handler fetches
 * episode or clip details and the customer's subscriptions in parallel with Observable.zip, then
 * works out which subscription matches. For locked episodes it also loads purchasable items, and
 * episodeClickEventChecking picks the event to emit. Loading is switched on before a request and
 * off in both callbacks, and request Disposables go into the shared disposable.
 */
package com.cydara.mytvsuper.atv.ui.base

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.extension.isGeneralOnly
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isLimitedNotTv
import com.cydara.mytvsuper.atv.extension.isPosterDim
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.ClipItem
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.DataForAfterLoginOrPurchase
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem
import com.cydara.mytvsuper.atv.repository.HomeRepository
import com.cydara.mytvsuper.atv.wrapper.Event
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.EpisodeListResponse
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * gone supplies the account id (bossId) and the clip, geo-IP, purchase and history calls;
 * repository supplies episode, video, subscription and episode-list data.
 */
abstract class BaseHomeViewModel constructor(
        private val gone: Gone,
        private val repository: HomeRepository
) : BaseViewModel() {
    /**
     * onEpisodeClicked, onClickClip and onCheckClipTag add their Disposables here so pending
     * requests can be cancelled as a group.
     */
    val disposable = CompositeDisposable()
    private val _goToPlayerEvent = MutableLiveData<Event<HomeEpisodeItem>>()
    val goToPlayerEvent: LiveData<Event<HomeEpisodeItem>> = _goToPlayerEvent

    private val _goToProgrammeDetailsEvent = MutableLiveData<Event<Int>>()
    val goToProgrammeDetailsEvent: LiveData<Event<Int>> = _goToProgrammeDetailsEvent

    /**
     * Set by onClickClip when the tap did not come from the main activity; _clipId receives the
     * same video id for main-activity taps.
     */
    internal val _clipVideoId = MutableLiveData<Event<Int>>()
    val clipVideoId: LiveData<Event<Int>> = _clipVideoId

    /**
     * Holds the clip's tags of type "subscription_tag" after onCheckClipTag finds no matching
     * subscription; null when the clip has no tags.
     */
    private val _subscriptionTags = MutableLiveData<List<BasicTagObject>?>()
    val subscriptionTags: LiveData<List<BasicTagObject>?> = _subscriptionTags

    internal val _clipId = MutableLiveData<Int>()
    val clipId: LiveData<Int> = _clipId

    private val _purchaseClipId = MutableLiveData<Int>()
    val purchaseClipId: LiveData<Int> = _purchaseClipId

    /**
     * Receives the ref passed to deleteOffShelfHistory once the server reports success.
     */
    internal val _deleteHistory = MutableLiveData<Int>()
    val deleteHistory: LiveData<Int> = _deleteHistory

    /**
     * Carries programme id, episode id and list index so the tap can be replayed after login.
     */
    private val _epClickLoginEvent = MutableLiveData<Event<DataForAfterLoginOrPurchase>>()
    val epClickLoginEvent: LiveData<Event<DataForAfterLoginOrPurchase>> = _epClickLoginEvent

    private val _epClickShowMobileLimitedEvent = MutableLiveData<Event<HomeEpisodeItem>>()
    val epClickShowMobileLimitedEvent: LiveData<Event<HomeEpisodeItem>> = _epClickShowMobileLimitedEvent

    /**
     * Triple of the episode item, purchasable items (null unless the poster is dimmed) and the
     * episode's list position (-1 when unknown).
     */
    private val _epClickSubscribeEvent = MutableLiveData<Event<Triple<HomeEpisodeItem, FilteredPurchasableItemsResponse?, Int>>>()
    val epClickSubscribeEvent: LiveData<Event<Triple<HomeEpisodeItem, FilteredPurchasableItemsResponse?, Int>>> = _epClickSubscribeEvent

    private val _epClickShowRedLabelPopEvent = MutableLiveData<Event<HomeEpisodeItem>>()
    val epClickShowRedLabelPopEvent: LiveData<Event<HomeEpisodeItem>> = _epClickShowRedLabelPopEvent

    private val _epClickShowNotForKidsPopEvent = MutableLiveData<Event<HomeEpisodeItem>>()
    val epClickShowNotForKidsPopEvent: LiveData<Event<HomeEpisodeItem>> = _epClickShowNotForKidsPopEvent

    /**
     * Starts from only an episode id. It loads the episode to learn its programme, then finds the
     * episode's position in the first episode group before calling episodeClickEventChecking with
     * the item, the purchasable items and that position.
     */
    @SuppressLint("CheckResult")
    fun onEpisodeClicked(episodeId: Int, customer: Customer?) {
        updateLoading(true)
        repository.getEpisodeObject(episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { episodeIdResponse ->
                    if (gone.bossId.isNotEmpty()) {
                        // zip waits for both requests, and a failure in either goes to the error
                        // callback, which only clears loading and emits no event.
                        Observable.zip(
                                repository.getVideoDetails(episodeIdResponse.programmeId.toInt())
                                        .subscribeOn(Schedulers.io()),
                                repository.getCustomerSubscriptions()
                                        .subscribeOn(Schedulers.io()),
                                { videoDetailResponse, customerSubscriptionsResponse ->
                                    val subscriptionTags = videoDetailResponse.tags
                                            ?.filter { tag ->
                                                tag.type == "subscription_tag"
                                            }
                                    // Stays null when the video has no tags, which leaves the item
                                    // without a subscribed item.
                                    val subscribedItemResponse = subscriptionTags?.let { tagList ->
                                        Utils.subscribedItem(
                                                customerSubscriptionsResponse.subscriptions,
                                                tagList,
                                                customer
                                        )
                                    }
                                    HomeEpisodeItem(videoDetailResponse, customerSubscriptionsResponse, subscribedItemResponse?.subscription, episodeIdResponse)
                                }
                        )
                    } else {
                        // Without an account id, only the episode is carried forward. Later steps
                        // see null programme details, skip the list lookup, and
                        // episodeClickEventChecking emits the login event.
                        Observable.just(HomeEpisodeItem(null, null, null, episodeIdResponse))
                    }
                }
                .flatMap {
                    // Only the first episode group's range is fetched, so an episode outside that
                    // range keeps index -1.
                    val programmeDetails = it.programmeDetails
                    (programmeDetails?.episodeGroups?.firstOrNull()?.let { episodeGroup ->
                        Observable.just(it)
                                .zipWith(
                                        repository.getEpisodeList(
                                                programmeDetails.programmeId.toInt(),
                                                episodeGroup.startEpisodeNo.toInt(),
                                                episodeGroup.endEpisodeNo.toInt()
                                        ),
                                        { episode, episodeListResponse -> Pair(episode, episodeListResponse) }
                                )
                    } ?: Observable.just(Pair(it, null)))
                }
                .flatMap { (episode: HomeEpisodeItem, episodeList: EpisodeListResponse?) ->
                    val isSTBPlatform = episode.subscribedItem != null &&
                            customer != null && customer.isSTBPlatform()
                    // -1 means position unknown. For example, items with episode ids 101, 102 and
                    // 103 and episodeId 102 give index 1.
                    var index = -1
                    episodeList?.items?.let { items ->
                        val targetIndex = items.indexOfFirst { item ->
                            item.episodeId.toInt() == episodeId
                        }
                        if (targetIndex != -1) {
                            index = items.indexOf(items[targetIndex])
                        }
                    }
                    // Purchasable items are fetched only when the poster is dimmed, because only
                    // the subscribe event uses them; otherwise the second element is null.
                    if (gone.bossId.isNotEmpty() && episode.episode.currEpisode.isPosterDim(
                                    isSTBPlatform, episode.episode.programmeId.toInt(), index)
                    ) {
                        Observable.zip(
                                Observable.just(episode),
                                getPurchasableItems(episode.programmeDetails?.tags
                                        ?.filter { it.type == "subscription_tag" }?.map { it.nameEn },
                                        customer),
                                Observable.just(index),
                                { event, purchasableItems, indexPosition -> Triple(event, purchasableItems, indexPosition) }
                        )
                    } else {
                        Observable.just(Triple(episode, null, index))
                    }
                }
                .compose(SchedulerTransformer())
                .subscribe({
                    // Runs once with the final Triple; the error callback below emits nothing.
                    updateLoading(false)
                    episodeClickEventChecking(customer, it.first, it.second, it.third)
                }, {
                    updateLoading(false)
                })
                .also {
                    disposable.add(it)
                }
    }

    /**
     * For callers that already know the programme and list position. The programme's video
     * details, the subscriptions and the episode are fetched in parallel. Without an account id it
     * emits the login event at once, with no loading state and no requests.
     */
    @SuppressLint("CheckResult")
    fun onEpisodeClicked(programmeId: Int, episodeId: Int, customer: Customer?, index: Int = -1) {
        if (gone.bossId.isNotEmpty()) {
            updateLoading(true)
            Observable.zip(
                    repository.getVideoDetails(programmeId)
                            .subscribeOn(Schedulers.io()),
                    repository.getCustomerSubscriptions()
                            .subscribeOn(Schedulers.io()),
                    repository.getEpisodeObject(episodeId)
                            .subscribeOn(Schedulers.io()),
                    { videoDetailResponse, customerSubscriptionsResponse, episodeResponse ->
                        val tags = videoDetailResponse.tags
                        val subscriptionTags = tags?.filter { tag ->
                            tag.type == "subscription_tag"
                        }
                        val subscribedItem = subscriptionTags?.let { tagList ->
                            Utils.subscribedItem(customerSubscriptionsResponse.subscriptions,
                                    tagList, customer)
                        }
                        HomeEpisodeItem(videoDetailResponse, customerSubscriptionsResponse, subscribedItem?.subscription, episodeResponse)
                    })
                    .flatMap {
                        val isSTBPlatform = it.subscribedItem != null &&
                                customer != null && customer.isSTBPlatform()
                        // Uses the programmeId argument rather than the episode's own programme
                        // id, and the caller's index, which defaults to -1.
                        if (it.episode.currEpisode.isPosterDim(isSTBPlatform, programmeId, index)) {
                            Observable.just(it)
                                    .zipWith(getPurchasableItems(it.programmeDetails?.tags
                                            ?.filter { tag -> tag.type == "subscription_tag" }?.map { tag -> tag.nameEn },
                                            customer),
                                            { event, purchasableItems -> Pair(event, purchasableItems) }
                                    )
                        } else {
                            Observable.just(Pair(it, null))
                        }
                    }
                    .compose(SchedulerTransformer())
                    .subscribe({ pair ->
                        updateLoading(false)
                        episodeClickEventChecking(customer, pair.first, pair.second, index)
                    }, {
                        updateLoading(false)
                    })
                    .also { disposable.add(it) }
        } else {
            // The login event keeps all three values so the same tap can be repeated after login.
            _epClickLoginEvent.value = Event(DataForAfterLoginOrPurchase(programmeId, episodeId, index))
        }
    }

    /**
     * Decides in a fixed order. No account id leads to login. Otherwise mobile-limited comes
     * first, then a dimmed poster leading to subscribe, then parental lock leading to the
     * red-label popup, then play or not-for-kids. Example: a non-general profile on an unlocked,
     * general-only programme that is neither limited nor dimmed gets the not-for-kids popup.
     */
    private fun episodeClickEventChecking(customer: Customer?, homeEpisodeItem: HomeEpisodeItem,
                                          filteredPurchasableItemsResponse: FilteredPurchasableItemsResponse?, index: Int) {
        if (gone.bossId.isNotEmpty()) {
            // True only when a subscription matched; an STB customer with no matching subscription
            // counts as not STB here.
            val isSTBPlatForm = homeEpisodeItem.subscribedItem != null
                    && customer != null && customer.isSTBPlatform()
            when {
                // Checked before isPosterDim, so an episode that is both limited and dimmed shows
                // the mobile-limited popup, never the subscribe prompt.
                homeEpisodeItem.episode.currEpisode.isLimitedNotTv(
                        isSTBPlatForm, homeEpisodeItem.episode.programmeId.toInt(), index) -> {
                    _epClickShowMobileLimitedEvent.value = Event(homeEpisodeItem)
                }
                else -> {
                    when {
                        homeEpisodeItem.episode.currEpisode.isPosterDim(isSTBPlatForm,
                                homeEpisodeItem.episode.programmeId.toInt(), index) -> {
                            _epClickSubscribeEvent.value = Event(
                                    Triple(homeEpisodeItem, filteredPurchasableItemsResponse, index))
                        }
                        else -> {
                            // The parental lock is checked before the profile, so a locked
                            // programme never goes straight to the player.
                            if (homeEpisodeItem.programmeDetails?.isParentalLock == true) {
                                _epClickShowRedLabelPopEvent.value = Event(homeEpisodeItem)
                            } else if (customer?.isGeneralProfile() == true ||
                                    homeEpisodeItem.programmeDetails?.isGeneralOnly() != true) {
                                // Reached when the profile is general or the programme is not
                                // general-only; null programme details count as not general-only,
                                // so the episode plays.
                                _goToPlayerEvent.value = Event(homeEpisodeItem)
                            } else {
                                _epClickShowNotForKidsPopEvent.value = Event(homeEpisodeItem)
                            }
                        }
                    }
                }
            }
        } else {
            // Built from the episode object, because this path can be reached with a
            // HomeEpisodeItem that has no programme details.
            _epClickLoginEvent.value = Event(
                    DataForAfterLoginOrPurchase(
                            homeEpisodeItem.episode.programmeId.toInt(),
                            homeEpisodeItem.episode.currEpisode.episodeId.toInt(), index))

        }
    }

    /**
     * Computes an overseas flag and asks for purchasable items filtered by subscription tag names.
     * The customer counts as overseas when their area code is not "852" or the geo-IP region value
     * is not 1. For example, area "852" and region 1 give false, and a null customer gives true.
     * Any error in the chain yields an empty item list, so the caller's zip still emits and the
     * subscribe event still fires.
     */
    @SuppressLint("CheckResult")
    internal fun getPurchasableItems(subscriptions: List<String>?, customer: Customer?): Observable<FilteredPurchasableItemsResponse> {
        return gone.getMyIP()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { myIp ->
                    myIp.ip?.let {
                        // The region lookup uses the IP address returned by getMyIP.
                        gone.getGeoIp(it)
                                .subscribeOn(Schedulers.io())
                                .flatMap { geoIpResponse ->
                                    Observable.just(geoIpResponse.region.value != 1)
                                }
                    }
                }
                .flatMap { isIpOversea ->
                    Observable.just(
                            runBlocking {
                                // A null customer gives null here, which differs from "852" and so
                                // counts as overseas.
                                customer?.areaCode
                            } != "852" || isIpOversea)
                }
                .flatMap { isOversea ->
                    gone.getFilteredPurchasableItems(null, subscriptions, null, isOversea)
                            .subscribeOn(Schedulers.io())
                }
                .onErrorReturn {
                    // Empty lists in both PurchasableItem slots stand in for "nothing to buy" on
                    // any failure.
                    FilteredPurchasableItemsResponse(PurchasableItem(arrayListOf(), arrayListOf()))
                }
    }

    /**
     * Sends the clip's video id to one of two LiveData fields depending on the caller. Errors are
     * only logged, and loading is not touched.
     */
    fun onClickClip(clipID: Int, isFromMainActivity: Boolean) {
        gone.getClipDetails(clipID, { clipDetailsResponse ->
            if (isFromMainActivity.not()) {
                _clipVideoId.value = Event(clipDetailsResponse.videoId)
            } else {
                _clipId.value = clipDetailsResponse.videoId
            }
        }, {
            Timber.d("getClipDetails error : {${it?.message}")
        }).let {
            disposable.add(it)
        }
    }

    /**
     * Does nothing without an account id. When a subscription matches, it calls onClickClip, which
     * fetches the clip details a second time. With no match, a tap from the main activity emits
     * nothing beyond clearing loading.
     */
    fun onCheckClipTag(clipID: Int, isFromMainActivity: Boolean, customer: Customer?) {
        if (gone.bossId.isNotEmpty()) {
            updateLoading(true)
            Observable.zip(
                    gone.getClipDetails(clipID).subscribeOn(Schedulers.io()),
                    repository.getCustomerSubscriptions().subscribeOn(Schedulers.io()),
                    { clipDetailsResponse, customerSubscriptionsResponse ->
                        val tags = clipDetailsResponse.tags
                        val subscriptionTags = tags?.filter { tag ->
                            tag.type == "subscription_tag"
                        }
                        val subscribedItem = subscriptionTags?.let { tagList ->
                            customerSubscriptionsResponse.subscriptions?.let {
                                Utils.basicTagObjectSubscribedItem(it,
                                        tagList, customer)
                            }
                        }
                        ClipItem(clipDetailsResponse, customerSubscriptionsResponse, subscribedItem?.subscription)
                    }
            )
                    .compose(SchedulerTransformer())
                    .subscribe({
                        updateLoading(false)
                        if (it.subscribedItem != null) {
                            onClickClip(clipID, isFromMainActivity)
                        } else {
                            if (!isFromMainActivity) {
                                _purchaseClipId.value = clipID
                                // Filtered again from the fetched clip so the purchase screen gets
                                // the same tags that failed to match; purchaseClipId is set first.
                                _subscriptionTags.value = it.clipDetails.tags?.filter { tag ->
                                    tag.type == "subscription_tag"
                                }
                            }
                        }
                    }, {
                        updateLoading(false)
                    })
                    .also {
                        disposable.add(it)
                    }
        }
    }

    /**
     * Deletes a "programme" history entry by ref. On success, ref is posted to deleteHistory so
     * observers can drop the row; failures are only logged.
     */
    fun deleteOffShelfHistory(ref: Int) {
        gone.deleteHistory("programme", ref, {
            Timber.d("Successful delete history : $ref")
            _deleteHistory.value = ref
        }, {
            Timber.d("delete off shelf history error: ${it?.message.orEmpty()}")
        })
    }
}
