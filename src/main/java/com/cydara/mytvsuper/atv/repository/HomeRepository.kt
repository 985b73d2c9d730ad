/*
 * Supplies home-screen and custom-page rows, profile details, episode data and surveys by wrapping
 * gone's RxJava calls, a Retrofit short-URL endpoint, Firestore document snapshots and the
 * survey-history and customer DAOs. Many public methods add retry(3) and an onErrorReturn fallback
 * to a gone call, then pass a helper object built from the caller's homeData or customPageResponse
 * into map. Calls that need a customer first check gone.bossId and return fixed empty values
 * without calling gone when it is empty. Survey selection zips three sources, clears some stored
 * histories, and then picks a survey, while shouldShowSurvey holds the per-survey timing rules.
 * getObservableFromFirestore turns a document listener into a long-lived Observable that the
 * getFireStoreData overloads map into rows.
 */
package com.cydara.mytvsuper.atv.repository

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileResponse
import com.cydara.gone.model.ProfilesResponse
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.gone.model.survey.ActiveSurvey
import com.cydara.gone.model.survey.Survey
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.ErrorUtils
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.model.ApiResult
import com.cydara.mytvsuper.atv.model.HomeItem
import com.cydara.mytvsuper.atv.model.HomeSurvey
import com.cydara.mytvsuper.atv.model.ProfileIcon
import com.cydara.mytvsuper.atv.model.SearchEditorialItemObject
import com.cydara.mytvsuper.atv.model.ShortUrlRequest
import com.cydara.mytvsuper.atv.model.SurveyHistory
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao
import com.cydara.mytvsuper.atv.service.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.swagger.client.model.ChannelResponse
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.ItemsObject
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeList
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.SubcatFilterResponse
import io.swagger.client.model.UniversalRowListing
import io.swagger.client.model.V2CategoryObject
import io.swagger.client.model.V2CategoryResponse
import io.swagger.client.model.V2EpisodeIdResponse
import io.swagger.client.model.V2HomepageRowItem
import io.swagger.client.model.V2RowItem

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import retrofit2.Retrofit

import timber.log.Timber

/**
 * retrofit is used here only to parse error bodies from the short-URL call. When gone.bossId is
 * empty, the methods that check it return preset empty values such as an empty list, an empty
 * profile or the unchanged HomeItem.
 */
class HomeRepository @Inject constructor(
    private val retrofit: Retrofit,
    private val apiRetrofit: Retrofit,
    private val api: ApiService,
    internal val surveyHistoryDao: SurveyHistoryDao,
    internal val gone: Gone,
    internal val resourcesHelper: ResourcesHelper,
    internal val customerDao: CustomerDao,
    private val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
) {
    /**
     * Returns a cold Flow, so nothing is requested until it is collected. Each collection emits
     * loading first and then exactly one success or error result, with the request running on
     * Dispatchers.IO. An exception thrown by api.getShortenUrl itself is not caught here and
     * reaches the collector. A null url is sent as an empty string.
     */
    suspend fun getShortenUrl(url: String?): Flow<ApiResult<String>> {
        val body = ShortUrlRequest(url ?: "")
        return flow {
            emit(ApiResult.loading<String>())
            val response = api.getShortenUrl(body)

            if (response.isSuccessful) {
                // A successful response with a null body is reported as success with an empty
                // string, not as an error.
                val result = response.body()?.string() ?: ""
                emit(ApiResult.success(data = result))
            } else {
                ErrorUtils.parseError(response, retrofit)
                // When the error body cannot be parsed, errorResponse is null and the message
                // falls back to the fixed text below.
                val errorResponse = ErrorUtils.parseError(response, retrofit)
                emit(
                    ApiResult.error(
                        message = errorResponse?.message ?: "getShortenUrl error",
                        error = errorResponse
                    )
                )
            }
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * These three methods pass straight through to gone with no retry or fallback, so any error
     * reaches the subscriber.
     */
    fun getRow(rowId: String): Observable<List<V2RowItem>> {
        return gone.getRow(rowId)
    }

    fun getProgrammeList(
        limit: Int,
        tags: List<Int>,
        offset: Int,
        freeEpisodesOnly: Boolean? = false
    ): Observable<ProgrammeList> {
        return gone.getProgrammeList(limit, tags, offset, freeEpisodesOnly)
    }

    fun getSubCatFilterList(tags: List<Int>): Observable<SubcatFilterResponse> {
        return gone.getSubCatFilterList(tags)
    }

    /**
     * This overload and the next both go through the private getProgrammeList, whose mapping block
     * receives the page and a hasMore flag, and which turns errors into an empty list.
     */
    fun getProgrammeList(
        limit: Int,
        tags: List<Int>,
        offset: Int,
        freeEpisodesOnly: Boolean? = false,
        customPageResponse: V2CustomPageResponse?,
    ): Observable<List<RowItemObject>> {
        // Rows match by their ref tags (isSameTags), so tags [1, 2] also match a row tagged [2, 1].
        return getProgrammeList(
            limit = limit,
            tags = tags,
            offset = offset,
            freeEpisodesOnly = freeEpisodesOnly,
            mappingDataBlock = ProgrammeRowUpdater(customPageResponse, tags)
        )
    }

    fun getProgrammeList(
        limit: Int,
        tags: List<Int>,
        offset: Int,
        freeEpisodesOnly: Boolean? = false,
        homeData: List<V2HomepageRowItem>?,
        programmeListItem: HomeItem
    ): Observable<HomeItem> {
        return getProgrammeList(
            limit = limit,
            tags = tags,
            offset = offset,
            freeEpisodesOnly = freeEpisodesOnly,
            mappingDataBlock = HomeItemRowUpdater(homeData, tags, programmeListItem)
            // programmeListItem itself is emitted. On error the private overload gives an empty
            // list, so programmeListItem is still emitted unchanged.
        ).map(ProgrammeListItemProvider(programmeListItem))
    }

    /**
     * The mapping helper receives both the Firestore data and the filtered row items on each
     * emission. The Observable stays open for as long as the Firestore listener stays registered.
     */
    fun getFireStoreData(
        ref: String,
        customPageResponse: V2CustomPageResponse?,
        fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>
    ): Observable<List<RowItemObject>> {
        // This flag is captured once per returned Observable. Because the Firestore stream
        // re-emits on every document change, only the first emission just fills the rows; later
        // updates are also pushed to fireStoreUpdatedSubject.
        val isInit = Ref.BooleanRef()
        isInit.element = true
        return getFireStoreData(ref, CustomPageRowsUpdater(customPageResponse, isInit, ref, fireStoreUpdatedSubject))
    }

    fun getFireStoreData(
        ref: String,
        fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>,
        homeData: List<V2HomepageRowItem>?,
        fireStoreItems: List<HomeItem>
    ): Observable<HomeItem> {

        // As in the overload above, this flag limits the first Firestore emission of this
        // Observable to filling the rows.
        val isInit = Ref.BooleanRef()
        isInit.element = true
        // The selector and fallback sit after the row update, so an error raised in either mapping
        // step still yields a value built from fireStoreItems instead of ending the stream with an
        // error.
        return getFireStoreData(ref, HomeRowsUpdater(homeData, isInit, ref, fireStoreUpdatedSubject, fireStoreItems))
            .map(FireStoreItemSelector(fireStoreItems))
            .onErrorReturn(FireStoreItemFallback(fireStoreItems))

    }

    /**
     * retry(3) resubscribes up to three times, so gone is called at most four times. Only after
     * the last failure does the subscriber get an empty response that holds just the home entry. A
     * null profileClass is sent as the GENERAL class.
     */
    fun getCategoryList(profileClass: String?) =
        gone.getCategoryListV2(2, profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
            .retry(3)
            .doOnNext {
                // Inserts the home entry into the emitted response itself, so the response the
                // subscriber receives already starts with it.
                it.addHomeItem()
            }
            .onErrorReturn {
                V2CategoryResponse().addHomeItem()
            }

    /**
     * Inserts at index 0 so the home entry is always listed first, e.g. categories [Drama, News]
     * become [Home, Drama, News]. Both names come from resourcesHelper.menuHome(), so the entry
     * shows the same label in either language.
     */
    private fun V2CategoryResponse.addHomeItem(): V2CategoryResponse {
        categories.addAll(
            0, arrayListOf(
                V2CategoryObject().apply {
                    categoryId = (-1000).toBigDecimal()
                    nameTc = resourcesHelper.menuHome()
                    nameEn = resourcesHelper.menuHome()
                }
            )
        )
        return this
    }

    /**
     * Errors are logged by ChannelListErrorLogger only after the three retries are used up, and
     * are then replaced by EmptyChannelResponseOnError.
     */
    fun getChannelList(profileClass: String?) =
        gone.getChannelList(profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
            .retry(3)
            .doOnError(ChannelListErrorLogger)
            .onErrorReturn(EmptyChannelResponseOnError)

    /**
     * Emits one Triple of customer profile, current profile and profile icon. Null values coming
     * from the chain are replaced at the end by an empty customer profile built with "-1000" and
     * an empty ProfileIcon.
     */
    fun getProfileDetail(): Observable<Triple<CustomerProfile, Profile?, ProfileIcon>> {
        return if (gone.bossId.isNotEmpty()) {
            // The ObjectRef is shared by ProfileDetailMapper and ProfileDetailFlow, so both see
            // the same stored profileId.
            val currentUserProfileId = Ref.ObjectRef<String>()
            // runBlocking runs when getProfileDetail is called, on the caller's thread and before
            // anyone subscribes, so the DAO read blocks that thread. A missing customer row leaves
            // the id null.
            currentUserProfileId.element = runBlocking {
                customerDao.getCustomerInOneShot()?.profileId
            }
            gone.customerProfile()
                .compose(checkDrmIdSchedulerTransformer)
                .map(ProfileDetailMapper(currentUserProfileId, this))
                .flatMap(ProfileDetailFlow(currentUserProfileId, this)::invoke)
                .flatMap { (customerProfile, profile) ->
                    if (!profile?.profileIconId.isNullOrEmpty()) {
                        // Loads the icon only for a non-empty icon id. If that request fails,
                        // ProfileIconErrorTriple still produces a Triple, so the profile detail
                        // does not fail because of the icon alone.
                        profile?.profileIconId?.let { profileIconId ->
                            gone.getProfileIconById(profileIconId)
                                .map(ProfileIconTriple(customerProfile, profile, profileIconId))
                                .onErrorReturn(ProfileIconErrorTriple(customerProfile, profile, profileIconId))
                        }
                    } else {
                        // A profile that is null, or has no icon id, gets an empty ProfileIcon
                        // without any network call.
                        Observable.just(Triple<CustomerProfile?, Profile?, ProfileIcon?>(customerProfile, profile, ProfileIcon()))
                    }
                }
                .map { (customerProfile, profile, profileIcon) ->
                    Triple(customerProfile ?: getEmptyCustomerProfile("-1000"), profile, profileIcon ?: ProfileIcon())
                }
        } else {
            // The guest result passes no bossId, so the empty customer profile keeps a null
            // bossId. This differs from the "-1000" used when the chain yields no customer.
            Observable.just(Triple(getEmptyCustomerProfile(), null, ProfileIcon()))
        }
    }

    fun getProfile(profileId: String): Observable<ProfileResponse> = gone.profile(profileId)

    /**
     * Observable.create adapts gone.profiles' pair of callbacks into a stream. The emitter helpers
     * forward the result or the error into it.
     */
    fun getProfiles(): Observable<ProfilesResponse> {
        return if (gone.bossId.isNotEmpty()) {
            return Observable.create { emitter ->
                gone.profiles(ProfilesEmitterOnNext(emitter), ProfilesEmitterOnError(emitter))
            }
        } else {
            // The guest value is a ProfilesResponse with all four fields null, not an error.
            Observable.just(
                ProfilesResponse(
                    null,
                    null,
                    null,
                    null,
                )
            )
        }
    }

    /**
     * The index and homeData go to HistoryListUpdater, and historyItem is emitted after the page
     * has been handled. Guests get historyItem back without any request.
     */
    fun getHistoryList(
        offset: Int,
        homeData: List<V2HomepageRowItem>?,
        historyItem: HomeItem,
        index: Int? = null,
        profileClass: String
    ): Observable<HomeItem> {
        return if (gone.bossId.isNotEmpty()) {
            getHistoryList(
                offset = offset,
                profileClass = profileClass,
                mappingDataBlock = HistoryListUpdater(historyItem, index, homeData)
            ).map(HistoryItemProvider(historyItem))
        } else {
            Observable.just(historyItem)
        }
    }

    /**
     * Indices outside homeData are skipped by getOrNull, and a null homeData does nothing. Each
     * listed row gets SuperApplication.histories assigned as its items.
     */
    fun replaceHistoryRow(homeData: List<V2HomepageRowItem>?, indexList: List<Int>) {
        indexList.forEach { index ->
            homeData?.getOrNull(index)?.apply {
                items = SuperApplication.histories
            }
        }
    }

    /**
     * Only the first row of homeData is updated. If homeData is null or empty, historyItem is
     * emitted without being changed. Otherwise the row and historyItem both get
     * SuperApplication.histories.
     */
    fun replaceHistoryRow(
        homeData: List<V2HomepageRowItem>?,
        historyItem: HomeItem
    ): Observable<HomeItem> {
        return homeData?.firstOrNull()?.run {
            items = SuperApplication.histories
            Observable.just(historyItem.apply {
                items = SuperApplication.histories
            })
        } ?: Observable.just(historyItem)
    }

    /**
     * Guests get an empty list. Signed-in calls let HistoryListAttacher receive each fetched page
     * together with rows.
     */
    fun getHistoryList(
        offset: Int,
        tags: List<Int>,
        profileClass: String,
        rows: List<V2CustomPageObject>?
    ): Observable<List<RowItemObject>> {
        return if (gone.bossId.isNotEmpty()) {
            getHistoryList(
                offset = offset,
                tags = tags,
                profileClass = profileClass,
                mappingDataBlock = HistoryListAttacher(rows)
            )

        } else {
            Observable.just(arrayListOf())
        }
    }

    /**
     * The personalised request here is sent with null tags, unlike the custom-page overload below,
     * which passes tags through. On error PersonalisedRowFallback supplies the emitted value.
     */
    fun getPersonalisedRow(
        homeData: List<V2HomepageRowItem>?,
        personalisedItem: HomeItem,
        profileClass: String?
    ): Observable<HomeItem> {
        return gone.getPersonalisedRowHomePage(
            null,
            null,
            profileClass
        ).map(PersonalisedRowUpdater(homeData, personalisedItem))
            .onErrorReturn(PersonalisedRowFallback(personalisedItem))
    }

    fun getPersonalisedRow(
        customPageResponse: V2CustomPageResponse?,
        tags: List<Int>?,
        profileClass: String?
    ): Observable<List<RowItemObject>> =
        getPersonalisedList(
            mappingDataBlock = CustomPagePersonalisedRowUpdater(customPageResponse),
            tags = tags,
            profileClass = profileClass
        )

    /**
     * Both public episode overloads share the private getEpisodeRow and differ only in which
     * setter applies the built row items: one uses a single custom-page row, the other uses
     * homeData.
     */
    fun getEpisodeRow(
        programmeId: Int,
        row: V2CustomPageObject,
        episodeItem: HomeItem,
        subscriptionsResponse: SubscriptionsResponse?
    ): Observable<HomeItem> {
        return getEpisodeRow(
            programmeId = programmeId,
            episodeItem = episodeItem,
            subscriptionsResponse = subscriptionsResponse,
            mappingDataBlock = EpisodeRowItemsSetter(row, programmeId)
        )
    }

    fun getEpisodeRow(
        programmeId: Int,
        homeData: List<V2HomepageRowItem>?,
        episodeItem: HomeItem,
        subscriptionsResponse: SubscriptionsResponse?
    ): Observable<HomeItem> {
        return getEpisodeRow(
            programmeId = programmeId,
            episodeItem = episodeItem,
            subscriptionsResponse = subscriptionsResponse,
            mappingDataBlock = HomeEpisodeRowItemsSetter(homeData, programmeId)
        )
    }

    /**
     * Errors from the request or from UniversalListMerger are replaced by UniversalListFallback
     * built on universalItems. A null profileClass becomes GENERAL.
     */
    fun getUniversalList(
        id: List<Long>,
        homeData: List<V2HomepageRowItem>?,
        universalItems: List<HomeItem>,
        profileClass: String?
    ): Observable<List<HomeItem>> =
        gone.getUniversalRows(
            id,
            profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
        )
            .map(UniversalListMerger(universalItems, homeData))
            .onErrorReturn(UniversalListFallback(universalItems))

    fun getUniversalList(
        id: List<Long>,
        customPageResponse: V2CustomPageResponse?,
        profileClass: String?
    ): Observable<List<UniversalRowListing>> =
        gone.getUniversalRows(
            id,
            profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
        )
            .map(UniversalRowsMatcher(customPageResponse))
            .onErrorReturn(EmptyUniversalListFallback)

    /**
     * The next four lookups retry three times and then emit a fixed fallback value, so subscribers
     * do not see request errors.
     */
    fun getVideoDetails(programmeId: Int): Observable<ProgrammeDetailResponse> =
        gone.getProgrammeDetails(programmeId)
            .retry(3)
            .onErrorReturn(EmptyProgrammeDetailFallback)

    fun getCustomerSubscriptions(): Observable<SubscriptionsResponse> =
        if (gone.bossId.isNotEmpty()) {
            gone.subscriptions()
                .retry(3)
                .onErrorReturn(EmptySubscriptionsOnError)
        } else {
            Observable.just(SubscriptionsResponse(null))
        }

    fun getEpisodeObject(episodeId: Int): Observable<V2EpisodeIdResponse> =
        gone.getEpisodeInfoV2(episodeId)
            .retry(3)
            .onErrorReturn(EmptyEpisodeObjectOnError)

    fun getEpisodeList(
        programmeId: Int,
        startEpisodeNo: Int,
        endEpisodeNo: Int,
        sortDesc: Boolean = false
    ): Observable<EpisodeListResponse> =
        gone.getEpisodeList(
            programmeId,
            startEpisodeNo,
            endEpisodeNo,
            sortDesc
        )
            .retry(3)
            .onErrorReturn(EmptyEpisodeListOnError)

    /**
     * zip waits for one value from each of the three sources, which run on the io scheduler.
     * getFrequencyCapRetryDayNum has no error fallback, so its failure fails the whole result,
     * while the other two fall back to empty lists.
     */
    fun getAvailableSurvey(
        customerType: String,
        salesChannel: String
    ): Observable<HomeSurvey> {
        return Observable.zip(
            getActiveSurvey(customerType, salesChannel).subscribeOn(Schedulers.io()),
            getSurveys().subscribeOn(Schedulers.io()),
            getFrequencyCapRetryDayNum().subscribeOn(Schedulers.io()),
            SurveyTripleFactory::invoke
        ).map { apiResponse ->
            val surveyIdList = apiResponse.first.map { activeSurvey -> activeSurvey.surveyId }
            // Keeps only definitions whose id is active, e.g. active ids [3, 5] and definitions
            // [1, 3, 5, 7] give [3, 5].
            val filterSurveys = apiResponse.second.filter { surveys ->
                surveyIdList.contains(surveys.surveyId)
            }

            val frequencyCapRetryDayNum = apiResponse.third

            Timber.d("getAvailableSurvey filterSurveyIds = ${filterSurveys.map { survey -> survey.surveyId }}, frequencyCapRetryDayNum = $frequencyCapRetryDayNum")

            // runBlocking suspends the DAO work inside map, blocking the thread that delivers the
            // zipped value. Histories are cleared before availableSurvey runs, so a cleared
            // must-do survey is judged as having no record.
            runBlocking {
                filterSurveys.forEach { survey ->
                    val savedSurveyHistory = surveyHistoryDao.getSurveyHistory(survey.surveyId)

                    if (savedSurveyHistory != null) {
                        // remove the saved history of a mustDo survey that can be shown again
                        if (survey.isAvailableMustDo(savedSurveyHistory)) {
                            Timber.d("[getAvailableSurvey] = removeUnansweredMustDoSurvey ${survey.surveyId}")
                            surveyHistoryDao.removeSurveyHistory(survey.surveyId)
                        }
                    }
                }
                // A must-do survey wins; otherwise a drawable survey after a random draw.
                return@runBlocking availableSurvey(filterSurveys, frequencyCapRetryDayNum)
            }
        }
    }

    /**
     * Returns true only for mustDo surveys. Example: mustDo with resetAfter 0 and answered is
     * true. mustDo with resetAfter 5, remindAfter 3 and answered is false, because the other two
     * branches need it unanswered.
     */
    internal fun Survey.isAvailableMustDo(savedSurveyHistory: SurveyHistory): Boolean {
        return (
                // mustDo, no Reset After, and already answered
                (mustDo
                        && resetAfter == 0
                        && savedSurveyHistory.isAnswered)
                        ||
                        // mustDo, no Remind After, and not answered
                        (mustDo
                                && remindAfter == 0
                                && !savedSurveyHistory.isAnswered)
                        ||
                        // mustDo, Reset After != 0, Remind After != 0 and not answered
                        (mustDo
                                && resetAfter != 0
                                && remindAfter != 0
                                && !savedSurveyHistory.isAnswered)
                )
    }

    /**
     * Same shape as isAvailableMustDo for drawable surveys, plus an extra branch: an unanswered
     * drawable survey with retryAfter 0 also counts. Example: drawable, resetAfter 5, remindAfter
     * 3, retryAfter 0, not answered is true through the third branch.
     */
    internal fun Survey.isAvailableDrawable(savedSurveyHistory: SurveyHistory): Boolean {
        return (
                // drawable, no Reset After, and already answered
                (drawable
                        && resetAfter == 0
                        && savedSurveyHistory.isAnswered)
                        ||
                        // drawable, no Remind After, and not answered
                        (drawable
                                && remindAfter == 0
                                && !savedSurveyHistory.isAnswered)
                        ||
                        // drawable, no Retry After, and not answered (cancelled)
                        (drawable
                                && retryAfter == 0
                                && !savedSurveyHistory.isAnswered)
                        ||
                        // drawable, Reset After != 0, Remind After != 0, Retry After != 0, and not answered (cancelled)
                        (drawable
                                && resetAfter != 0
                                && remindAfter != 0
                                && retryAfter != 0
                                && !savedSurveyHistory.isAnswered)
                )
    }

    /**
     * Checks run in a fixed order and the first match returns. The global frequency cap comes
     * first, then this survey's own history. A survey with no history is always shown unless the
     * frequency cap blocks it.
     */
    internal suspend fun shouldShowSurvey(
        survey: Survey,
        frequencyCapRetryDayNum: Int
    ): HomeSurvey {
        // This is the newest history of any survey, so a recently shown frequency-capped survey
        // also holds back other capped surveys.
        val lastSurveyHistory = surveyHistoryDao.getLatestSurveyHistory()

        // should check for all survey
        if (lastSurveyHistory?.frequencyCap == true && survey.frequencyCap) {
            Timber.d("[shouldShowSurvey] lastSurveyHistory.frequencyCap && survey.frequencyCap")
            val date = Date()
            date.time = lastSurveyHistory.dateTime

            val currentDate = Calendar.getInstance()
            val diffInMs: Long = currentDate.timeInMillis - date.time
            // TimeUnit conversion truncates, e.g. 47 hours gives 1 day. With
            // frequencyCapRetryDayNum 2, that still counts as too soon.
            val diffDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS)

            if (diffDays < frequencyCapRetryDayNum) {
                Timber.d("[shouldShowSurvey] diffDays < frequencyCapRetryDayNum -> HomeSurvey.NoSurvey")
                return HomeSurvey.NoSurvey
            }
        }
        // From here only this survey's own record is used. diffDays below is measured from that
        // record's dateTime, not from the latest history.
        val surveyHistory = surveyHistoryDao.getSurveyHistory(survey.surveyId)
        surveyHistory?.let {
            val surveyHistoryDate = Date()

            surveyHistoryDate.time = it.dateTime

            val diffInMs: Long = Calendar.getInstance().timeInMillis - surveyHistoryDate.time

            val diffDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS)
            Timber.d("[shouldShowSurvey] diffDays = $diffDays")

            // A drawable survey with retryAfter 0 is shown regardless of its history, before the
            // answered and cancel checks.
            if (survey.drawable && survey.retryAfter == 0) {
                Timber.d("[shouldShowSurvey] survey.drawable && survey.retryAfter == 0 -> HasSurvey")
                return HomeSurvey.HasSurvey(survey)
            }

            if (it.isAnswered) {
                if (survey.resetAfter == 0) {
                    Timber.d("[shouldShowSurvey] surveyHistory.isAnswered == true && survey.resetAfter == 0 -> HasSurvey")
                    return HomeSurvey.HasSurvey(survey)
                }
            } else {
                if (survey.remindAfter == 0) {
                    Timber.d("[shouldShowSurvey] surveyHistory.isAnswered == false && survey.remindAfter == 0 -> HasSurvey")
                    return HomeSurvey.HasSurvey(survey)
                }
            }

            // Every history with userCancelTimes above zero returns inside this block. Example:
            // remindTimes 2 and 3 cancels gives NoSurvey. With 1 cancel, remindAfter 3 and
            // diffDays 4, it shows the survey and resets the counter and date.
            if (it.userCancelTimes > 0) {
                if (it.userCancelTimes > survey.remindTimes) {
                    Timber.d("[shouldShowSurvey] surveyHistory.userCancelTimes > survey.remindTimes -> NoSurvey")
                    return HomeSurvey.NoSurvey
                } else if (diffDays >= survey.remindAfter) {
                    Timber.d("[shouldShowSurvey] diffDays >= survey.remindAfter -> HasSurvey")
                    // Resetting the count and date before saving starts a new remind period from
                    // now, so the next check measures diffDays from this showing.
                    it.userCancelTimes = 0
                    it.dateTime = Date().time
                    surveyHistoryDao.updateSurveyHistory(it)
                    return HomeSurvey.HasSurvey(survey)
                } else if (diffDays < survey.remindAfter) {
                    Timber.d("[shouldShowSurvey] diffDays < survey.remindAfter -> NoSurvey")
                    return HomeSurvey.NoSurvey
                }
            }

            // Every path past the cancel block returns HasSurvey. The checks below differ only in
            // what they log.
            if (it.isAnswered && diffDays >= survey.resetAfter) {
                Timber.d("[shouldShowSurvey] surveyHistory.isAnswered && diffDays >= survey.resetAfter -> HasSurvey")
                return HomeSurvey.HasSurvey(survey)
            }

            if (survey.drawable && diffDays >= survey.retryAfter) {
                Timber.d("[shouldShowSurvey] survey.drawable && diffDays >= survey.resetAfter -> HasSurvey")
                return HomeSurvey.HasSurvey(survey)
            }

            Timber.d("[shouldShowSurvey] Default -> HasSurvey")
            return HomeSurvey.HasSurvey(survey)
        }

        // DB has no this record, return has survey for showing survey
        Timber.d("[shouldShowSurvey] Record is not found in DB -> HasSurvey")
        return HomeSurvey.HasSurvey(survey)
    }

    /**
     * Errors after three retries become an empty list. Because zip keys on these ids, that leaves
     * no surveys to choose from.
     */
    private fun getActiveSurvey(
        customerType: String,
        salesChannel: String
    ): Observable<List<ActiveSurvey>> =
        gone.getActiveSurveys(customerType, salesChannel)
            .retry(3)
            .map(ActiveSurveysToList)
            .onErrorReturn(EmptySurveyListOnError)

    /**
     * Both definition files are fetched together. retry(3) resubscribes the zipped pair, so a
     * failure of either file fetches both again. SurveysCombiner receives them as the Pair
     * (android, androidQr).
     */
    private fun getSurveys(): Observable<List<Survey>> =
        gone
            .getSurveys("surveys_platform_android-tv_product_1.json")
            .zipWith(gone.getSurveys("surveys_platform_android-tv-qr_product_1.json")) { android, androidQr ->
                Pair(android, androidQr)
            }
            .retry(3)
            .map(SurveysCombiner)
            .onErrorReturn(EmptySurveysFallback)

    /**
     * Unlike the other two survey sources, this has no retry or fallback, so any error propagates
     * to getAvailableSurvey's zip.
     */
    private fun getFrequencyCapRetryDayNum(): Observable<Int?> =
        gone
            .getSurveySetting("settings.json")
            .map(FrequencyCapRetryDayNumMapper)

    /**
     * mappingDataBlock is called from ProgrammeListMapper with the page items and a hasMore flag.
     * Errors, including those thrown by the block, become EmptyProgrammeListProvider's value, so
     * the stream completes instead of failing.
     */
    private fun getProgrammeList(
        limit: Int,
        tags: List<Int> = emptyList(),
        offset: Int,
        freeEpisodesOnly: Boolean? = false,
        mappingDataBlock: (programmeItems: List<RowItemObject>, hasMore: Boolean) -> Unit
    ): Observable<List<RowItemObject>> =
        gone.getProgrammeList(limit, tags, offset, freeEpisodesOnly)
            .map(ProgrammeListMapper(mappingDataBlock))
            .onErrorReturn(EmptyProgrammeListProvider)

    /**
     * onErrorReturn sits before map, so a listener error becomes a single fallback value that
     * still passes through FireStoreRowsFilter and the mapping block, after which the stream
     * completes.
     */
    private fun getFireStoreData(
        ref: String,
        mappingDataBlock: (fireStoreData: FireStoreData, rowItems: List<RowItemObject>) -> Unit
    ): Observable<List<RowItemObject>> = getObservableFromFirestore(ref)
        .onErrorReturn(FireStoreDataErrorLogger)
        .map(FireStoreRowsFilter(mappingDataBlock))

    /**
     * Each request asks for 20 entries starting at offset, e.g. offset 40 requests the next 20
     * after the first 40. Errors after three retries become HistoryListEmptyFallback.
     */
    private fun getHistoryList(
        offset: Int,
        tags: List<Int> = emptyList(),
        profileClass: String,
        mappingDataBlock: (programmeList: List<RowItemObject>) -> Unit
    ): Observable<List<RowItemObject>> =
        gone.getHistoryList(tags, offset.toBigDecimal(), 20, profileClass)
            .retry(3)
            .map(HistoryListMapper(mappingDataBlock))
            .onErrorReturn(HistoryListEmptyFallback)

    private fun getPersonalisedList(
        mappingDataBlock: (programmeItem: List<RowItemObject>) -> Unit,
        tags: List<Int>?,
        profileClass: String?
    ): Observable<List<RowItemObject>> =
        gone.getPersonalisedRowHomePage(
            tags,
            null,
            profileClass
        )
            .map(PersonalisedListMapper(mappingDataBlock))
            .onErrorReturn(PersonalisedListEmptyFallback)

    /**
     * The episode range comes from the first episode group of the programme detail. An empty
     * episodeGroups list throws inside flatMap and, like any request error, ends in
     * EpisodeRowFallback.
     */
    private fun getEpisodeRow(
        programmeId: Int,
        episodeItem: HomeItem,
        subscriptionsResponse: SubscriptionsResponse?,
        mappingDataBlock: (programmeItem: List<RowItemObject>) -> Unit
    ): Observable<HomeItem> {
        return gone.getProgrammeDetails(programmeId).flatMap {
            val episodeGroup = it.episodeGroups.first()
            // The fourth argument to getEpisodeList is true only when versionType is exactly
            // "catchup".
            val isPreview = it.versionType == "catchup"

            // zipWith(just(it)) pairs the episode list with the programme detail already fetched,
            // so EpisodeRowBuilder gets both without a second detail request.
            gone.getEpisodeList(
                programmeId,
                episodeGroup.startEpisodeNo.toInt(),
                episodeGroup.endEpisodeNo.toInt(),
                isPreview
            ).zipWith(Observable.just(it)) { episodeList, programmeInfo ->
                Pair(episodeList, programmeInfo)
            }
        }
            .map(EpisodeRowBuilder(episodeItem, mappingDataBlock, this, subscriptionsResponse, programmeId))
            .onErrorReturn(EpisodeRowFallback(episodeItem))
    }

    /**
     * Builds a CustomerProfile whose first argument is -1000 and whose second is the given bossId.
     * Every other field is null.
     */
    fun getEmptyCustomerProfile(bossId: String? = null): CustomerProfile {
        return CustomerProfile(
            -1000, bossId, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * ref must have the form "collection/document". Extra segments are ignored, e.g. "a/b/c" reads
     * document b of collection a. A ref without "/" throws IndexOutOfBoundsException when this
     * method is called, before any Observable exists.
     */
    fun getObservableFromFirestore(ref: String): Observable<FireStoreData> {

        val firestoreRefs = ref.split("/")
        val collection = firestoreRefs[0]
        val document = firestoreRefs[1]

        // The Observable is hot-updating: each change to the document delivers a new FireStoreData
        // until the subscriber disposes.
        return Observable.create<FireStoreData> { emitter ->
            val registration = Firebase.firestore.collection(collection).document(document)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // A listener error ends the stream; the onErrorReturn in the private
                        // getFireStoreData turns it into an empty FireStoreData.
                        emitter.onError(e)
                        return@addSnapshotListener
                    }
                    // A null snapshot without an error emits nothing for that callback.
                    if (snapshot != null) {
                        try {
                            // The snapshot map is re-serialised to JSON so Gson can build typed
                            // objects from Firestore's untyped data.
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            val json = gson.toJson(snapshot.data)

                            val type = ItemsObjectTypeToken().type
                            val typeWithSearchKeyword = SearchEditorialItemObjectTypeToken().type
                            // The same JSON is parsed twice, once as ItemsObject and once as
                            // SearchEditorialItemObject, so search keywords can be read from the
                            // second by matching item and flip positions.
                            val latestContent: ItemsObject = gson.fromJson(json, type)
                            val searchEditorialItemObject: SearchEditorialItemObject? =
                                gson.fromJson(json, typeWithSearchKeyword)

                            // copy each flip's search keyword into its path
                            latestContent.items.forEachIndexed { index, itemObject ->
                                itemObject.flips.forEachIndexed { indexEditorial, editorialFlipItemObject ->
                                    editorialFlipItemObject.path =
                                        searchEditorialItemObject?.items?.get(index)?.flips?.get(indexEditorial)?.searchKeyword
                                            ?: ""

                                }
                            }
                            // ref travels with the data so subscribers such as
                            // fireStoreUpdatedSubject can tell which document changed.
                            emitter.onNext(
                                FireStoreData(
                                    ref = ref,
                                    itemsObject = latestContent
                                )
                            )
                        } catch (exception: Exception) {
                            // Any parse or index failure, including a keyword list shorter than
                            // the items, emits an empty FireStoreData instead of an error, so the
                            // listener and stream stay alive.
                            exception.printStackTrace()
                            emitter.onNext(FireStoreData())
                        }
                    }
                }
            // Removing the registration on dispose stops Firestore from delivering further
            // snapshots to this emitter.
            emitter.setCancellable { registration.remove() }
        }.compose(SchedulerTransformer()).compose(PrintLogTransformer())
    }
}
