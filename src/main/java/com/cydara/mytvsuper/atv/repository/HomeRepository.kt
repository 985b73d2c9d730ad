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

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import retrofit2.Retrofit

import timber.log.Timber

class HomeRepository @Inject constructor(
    private val retrofit: Retrofit,
    private val apiRetrofit: Retrofit,
    private val api: ApiService,
    private val surveyHistoryDao: SurveyHistoryDao,
    private val gone: Gone,
    private val resourcesHelper: ResourcesHelper,
    private val customerDao: CustomerDao,
    private val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
) {
    suspend fun getShortenUrl(url: String?): Flow<ApiResult<String>> {
        val body = ShortUrlRequest(url)
        return flow {
            emit(ApiResult.loading<String>())
            val response = api.getShortenUrl(body)

            // An exception thrown by the call itself is not caught here and ends the flow. Only
            // HTTP error responses are turned into ApiResult.error.
            if (response.isSuccessful) {
                // A missing body is reported as success with an empty string.
                val result = response.body()?.string() ?: ""
                emit(ApiResult.success(data = result))
            } else {
                ErrorUtils.parseError(response, retrofit)
                val errorResponse = ErrorUtils.parseError(response, retrofit)
                emit(
                    ApiResult.error(
                        message = errorResponse?.message ?: "getShortenUrl error",
                        data = errorResponse
                    )
                )
            }
        }
            .flowOn(Dispatchers.IO)
    }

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

    fun getProgrammeList(
        limit: Int,
        tags: List<Int>,
        offset: Int,
        freeEpisodesOnly: Boolean? = false,
        customPageResponse: V2CustomPageResponse?,
    ): Observable<List<RowItemObject>> {
        // Rows match by type and by tags list equality, which is order-sensitive. Tags [1, 2] do
        // not match a row tagged [2, 1].
        return getProgrammeList(
            limit = limit,
            tags = tags,
            offset = offset,
            freeEpisodesOnly = freeEpisodesOnly
        ) { programmeItems, _ ->
            val programmeListPaging =
                customPageResponse?.rows?.find { row -> row.type == RowItemObject.TYPE.PAGING_PROGRAMME && row.tags == tags }
            programmeListPaging?.items?.addAll(programmeItems)
        }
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
            freeEpisodesOnly = freeEpisodesOnly
        ) { programmeItems, _ ->
            val adapterData =
                homeData?.find { it.type == RowItemObject.TYPE.PAGING_PROGRAMME.toString() && it.tags == tags }
            adapterData?.items?.addAll(programmeItems)
            // Items are appended to both the adapter row and programmeListItem, and
            // programmeListItem itself is emitted. On error the private overload gives an empty
            // list, so programmeListItem is still emitted unchanged.
            programmeListItem.items.addAll(programmeItems)
        }.map {
            programmeListItem
        }
    }

    fun getFireStoreData(
        ref: String,
        customPageResponse: V2CustomPageResponse?,
        fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>
    ): Observable<List<RowItemObject>> {
        // This flag is captured once per returned Observable. Because the Firestore stream
        // re-emits on every document change, the end-list building below runs only for the first
        // emission, so later updates do not append the same EndObjects again.
        var isFirstError = true
        return getFireStoreData(ref) { fireStoreData, rowItems ->
            val rowItemIndex = customPageResponse?.rows?.indexOfFirst { row ->
                row.refPath == ref
                        && row.items != null
            } ?: -1
            if (customPageResponse != null && rowItemIndex >= 0) {
                // This is compared before the row's items are replaced. When the new snapshot has
                // as many items as the row already held, the snapshot is treated as an update to a
                // shown row and pushed to fireStoreUpdatedSubject. A first load with a different
                // size is not pushed.
                val exist =
                    customPageResponse.rows[rowItemIndex].items.size == rowItems.size
                customPageResponse.rows[rowItemIndex].apply {
                    this.items = rowItems
                    if (exist) {
                        fireStoreUpdatedSubject.onNext(
                            FireStoreData(
                                refPath = fireStoreData.refPath,
                                fireStore = fireStoreData.fireStore
                            )
                        )
                    }
                }
            }
            if (isFirstError) {
                isFirstError = false
                // Only rows whose first item is LATEST_EPISODE or TOP_RANKING qualify. For each
                // non-null episode of that first item, one EndObject is appended to the first
                // item's end list.
                rowItems.filter {
                    it.item?.items?.firstOrNull() != null && (it.item.items.firstOrNull()?.type == HomeItem.FirestoreType.LATEST_EPISODE.value || it.item.items.firstOrNull()?.type == HomeItem.FirestoreType.TOP_RANKING.value)
                }.takeIf { it.isNotEmpty() }?.let { programmes ->
                    programmes.forEach { homeItemObject ->
                        homeItemObject.item?.let { itemsObject ->
                            itemsObject.items?.firstOrNull()?.let { firstPageProgramme ->
                                firstPageProgramme.episodes?.forEach { episode ->
                                    episode?.let { episodeObject ->
                                        itemsObject.items?.first()?.end?.add(
                                            RowItemObject.EndObject(
                                                episodeObject.imageUrl,
                                                itemsObject.items?.first()?.firstEpisodeHref ?: "",
                                                itemsObject.items?.first()?.firstEpisodeId ?: "",
                                                episodeObject.editorialSynopsis,
                                                episodeObject.episodeNo
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // For a FEATURED_REVAMPED row, one EndObject gathers related articles from items 1
                // to n-1 of the first snapshot row and is inserted at the front of item 0's end
                // list. With 4 items, 3 related articles come from indexes 1, 2 and 3. With 1
                // item, an EndObject with no related articles is still inserted.
                rowItems.filter { it.header?.items?.firstOrNull() != null && it.header.items?.firstOrNull()?.type == HomeItem.FirestoreType.FEATURED_REVAMPED.value }
                    .takeIf { it.isNotEmpty() }?.let {
                        val endObject = RowItemObject.EndObject()
                        // Elvis binds tighter than ">", so null items count as 0 and skip the
                        // loop.
                        if (rowItems.first().item?.items?.size ?: 0 > 1) {
                            for (i in 1 until rowItems.first().item?.items?.size as Int) {
                                val relatedArticle = RowItemObject.RelatedArticle(
                                    rowItems.first().item?.items?.get(i)?.imageUrl,
                                    rowItems.first().item?.items?.get(i)?.editorialSynopsis
                                )
                                endObject.items?.add(relatedArticle)
                            }
                        }
                        rowItems.first().item?.items?.get(0)?.end?.add(0, endObject)
                    }
            }
        }
    }

    fun getFireStoreData(
        ref: String,
        fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>,
        homeData: List<V2HomepageRowItem>?,
        fireStoreItems: List<HomeItem>
    ): Observable<HomeItem> {

        // As in the overload above, this flag limits the end-list building below to the first
        // Firestore emission of this Observable.
        var isFirstError = true
        return getFireStoreData(ref) { fireStoreData, rowItems ->
            val adapterData = homeData?.find {
                it.refPath == ref
            }
            adapterData?.let {
                // The row is located by the refPath of its first item. The resulting index is then
                // used into the items of fireStoreItems' first element, so both lists must list
                // rows in the same order.
                val fireStoreItemIndex = fireStoreItems.indexOfFirst { items ->
                    items.items.firstOrNull()?.refPath ?: "" == ref
                }
                if (fireStoreItemIndex >= 0) {
                    // This is read before the addAll below, so it compares the previous row size
                    // with the new snapshot size.
                    val exist =
                        fireStoreItems.firstOrNull()?.items?.get(fireStoreItemIndex)?.items?.first()?.items?.size == rowItems.size
                    if (fireStoreItems.firstOrNull()?.items?.get(fireStoreItemIndex)?.items != null) {
                        fireStoreItems.firstOrNull()?.items?.get(fireStoreItemIndex)?.items?.first()?.end?.let { endItems ->
                            rowItems.forEach { fireStoreItem ->
                                fireStoreItem.data?.endInfo?.let { endInfo ->
                                    fireStoreItem.data.apply {
                                        // The page is set to the end list's size before adding, so
                                        // it equals the entry's zero-based position. With 2
                                        // entries already present, the new one gets page 2 and
                                        // becomes the third entry.
                                        endInfo.page = endItems.size
                                    }
                                    // The same endInfo instance goes into both the adapter row and
                                    // the HomeItem end list, so later changes to it show in both.
                                    it.end?.add(endInfo)
                                    endItems.add(endInfo)
                                }
                            }
                            Timber.d("Home - getFireStoreData add end: $rowItems")
                        }
                        if (fireStoreItems.firstOrNull()?.items?.get(fireStoreItemIndex)?.items != null) {
                            fireStoreItems.firstOrNull()?.items?.get(fireStoreItemIndex)?.items?.first()?.items?.addAll(rowItems)
                        }
                        it.items?.addAll(rowItems)
                    }
                    if (exist) {
                        fireStoreUpdatedSubject.onNext(
                            FireStoreData(
                                refPath = fireStoreData.refPath,
                                fireStore = fireStoreData.fireStore
                            )
                        )
                    }
                }
            }
            if (isFirstError) {
                isFirstError = false
                rowItems.filter {
                    it.header?.items?.firstOrNull() != null && (it.header.items?.firstOrNull()?.type == HomeItem.FirestoreType.LATEST_EPISODE.value || it.header.items?.firstOrNull()?.type == HomeItem.FirestoreType.TOP_RANKING.value)
                }.takeIf { it.isNotEmpty() }?.let { programmes ->
                    programmes.forEach { homeItemObject ->
                        homeItemObject.item?.let { itemsObject ->
                            itemsObject.items?.firstOrNull()?.let { firstPageProgramme ->
                                firstPageProgramme.episodes?.forEach { episode ->
                                    episode?.let { episodeObject ->
                                        val endInfo = RowItemObject.EndObject(
                                            episodeObject.imageUrl,
                                            firstPageProgramme.firstEpisodeHref,
                                            firstPageProgramme.firstEpisodeId,
                                            episodeObject.editorialSynopsis,
                                            episodeObject.episodeNo,
                                            0
                                        )
                                        // This appends to the first homepage row of homeData, not
                                        // to the row matched by refPath.
                                        homeData?.firstOrNull()
                                            ?.apply { end?.addAll(listOf(endInfo)) }

                                        fireStoreItems.firstOrNull()?.items?.firstOrNull()?.items?.first()?.end?.apply {
                                            endInfo.page = this.size
                                            add(endInfo)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }.map {
            // fireStoreItems must not be empty. Its first element is emitted after every snapshot
            // and on error, and onErrorReturn throws as well when it is empty.
            fireStoreItems[0]
        }.onErrorReturn {
            fireStoreItems[0]
        }

    }

    /**
     * profileClass defaults to GENERAL when null. retry(3) allows up to four attempts before
     * falling back.
     */
    fun getCategoryList(profileClass: String?) =
        gone.getCategoryListV2(2, profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
            .retry(3)
            .doOnNext {
                it.addHomeItem()
            }
            .onErrorReturn {
                V2CategoryResponse().addHomeItem()
            }

    /**
     * A Home entry with categoryId -1000 is inserted at index 0, so the menu always starts with
     * Home. On error, the menu shows only Home.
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

    fun getChannelList(profileClass: String?) =
        gone.getChannelList(profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
            .retry(3)
            .doOnError { error ->
                Timber.e("getChannelList error = $error")
            }
            .onErrorReturn { ChannelResponse() }

    fun getProfileDetail(): Observable<Triple<CustomerProfile, Profile?, ProfileIcon>> {
        return if (gone.bossId.isNotEmpty()) {
            // The stored profile id is read once, when this method is called, blocking the
            // caller's thread. It is not re-read on each subscription.
            var currentUserProfileId: String? = runBlocking {
                customerDao.getCustomerInOneShot()?.profileId
            }
            gone.customerProfile()
                .compose(checkDrmIdSchedulerTransformer)
                .map { customerProfile ->
                    customerProfile.apply {
                        // version and drmId are overwritten only when both a stored profile id and
                        // a customerId exist.
                        if (!currentUserProfileId.isNullOrEmpty() && this.customerId != null) {
                            this.version = this.customerId.toString()
                            this.drmId = currentUserProfileId
                            Timber.d(
                                "getProfileDetail getProfileDetail1 " +
                                        "${this.version}, " +
                                        "$currentUserProfileId, "
                            )
                        }
                    }
                }
                .onErrorReturn { getEmptyCustomerProfile("-1000") }
                .flatMap { customerProfile ->
                    val profileId = currentUserProfileId
                    if (profileId.isNullOrEmpty() || customerProfile.customerId == -1000) {
                        Observable.just(Pair<CustomerProfile, Profile?>(customerProfile, null))
                    } else {
                        gone.profile(profileId)
                            .map { response -> Pair<CustomerProfile, Profile?>(customerProfile, response.profile) }
                            .onErrorReturn {
                                // empty profile when API fails
                                Pair(customerProfile, Profile())
                            }
                    }
                }
                .flatMap { (customerProfile, profile) ->
                    if (!profile?.profileIconId.isNullOrEmpty()) {
                        profile?.profileIconId?.let { profileIconId ->
                            gone.getProfileIconById(profileIconId)
                                .onErrorReturn { ProfileIcons() }
                                .map { profileIcons ->
                                    Timber.d(
                                        "getProfileDetail getProfileIconById " +
                                                "${profileIcons.profileIcon}"
                                    )
                                    // first throws when no icon matches, including when the icon
                                    // call fell back to an empty ProfileIcons. The onErrorReturn
                                    // below turns that into a default ProfileIcon.
                                    val matchedIcon = profileIcons.profileIcon.first { icon ->
                                        icon.profileIconId == profileIconId
                                    }
                                    Triple(
                                        customerProfile,
                                        profile,
                                        ProfileIcon(matchedIcon.imageUrlTv, matchedIcon.focusImageUrlTv)
                                    )
                                }
                                .onErrorReturn { Triple(customerProfile, profile, ProfileIcon()) }
                        }
                    } else {
                        Observable.just(Triple(customerProfile, profile, ProfileIcon()))
                    }
                }
        } else {
            // Without a bossId, no network call is made and an empty profile is returned.
            Observable.just(Triple(getEmptyCustomerProfile(), null, ProfileIcon()))
        }
    }

    fun getProfile(profileId: String): Observable<ProfileResponse> = gone.profile(profileId)

    fun getProfiles(): Observable<ProfilesResponse> {
        return if (gone.bossId.isNotEmpty()) {
            // Each callback response is forwarded as it arrives. The stream does not complete on
            // its own.
            return Observable.create { emitter ->
                gone.profiles({ response -> emitter.onNext(response) },
                    { throwable -> emitter.onError(throwable) })
            }
        } else {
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

    fun getHistoryList(
        offset: Int,
        homeData: List<V2HomepageRowItem>?,
        historyItem: HomeItem,
        index: Int? = null,
        profileClass: String
    ): Observable<HomeItem> {
        // Guests get historyItem back unchanged without a request.
        return if (gone.bossId.isNotEmpty()) {
            getHistoryList(
                offset = offset,
                profileClass = profileClass,
                mappingDataBlock = { programmeItem ->
                    val adapterData =
                        homeData?.find { it.type == RowItemObject.TYPE.BKM.toString() }
                    if (index != null) {
                        // With an index, the BKM row and the indexed HomeItem row are replaced by
                        // the fetched page. Without one, the page is appended to the BKM row and
                        // to the first HomeItem row, which must exist.
                        adapterData?.items = programmeItem.toMutableList()
                        val requiredHomeRow =
                            historyItem.items.getOrNull(index)
                        requiredHomeRow?.let { requiredRow ->
                            requiredRow.items = programmeItem.toMutableList()
                        }
                    } else {
                        adapterData?.items?.addAll(programmeItem.toMutableList())
                        historyItem.apply {
                            items.let { itemObjects ->
                                itemObjects[0].items?.addAll(programmeItem.toMutableList())
                            }
                        }
                    }
                }
            ).map {
                historyItem
            }
        } else {
            Observable.just(historyItem)
        }
    }

    fun replaceHistoryRow(homeData: List<V2HomepageRowItem>?, indexList: List<Int>) {
        // Indexes outside homeData are skipped.
        indexList.forEach { index ->
            homeData?.getOrNull(index)?.apply {
                items = SuperApplication.histories
            }
        }
    }

    fun replaceHistoryRow(
        homeData: List<V2HomepageRowItem>?,
        historyItem: HomeItem
    ): Observable<HomeItem> {
        // Only homeData's first row is replaced. With null or empty homeData, historyItem is
        // returned untouched.
        return homeData?.firstOrNull()?.run {
            items = SuperApplication.histories
            Observable.just(historyItem.apply {
                items = SuperApplication.histories
            })
        } ?: Observable.just(historyItem)
    }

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
                mappingDataBlock = { programmeItem ->
                    val programmeListPaging =
                        rows?.find { row -> row.type == RowItemObject.TYPE.BKM }
                    programmeListPaging?.items?.addAll(programmeItem)
                }
            )

        } else {
            Observable.just(arrayListOf())
        }
    }

    fun getPersonalisedRow(
        homeData: List<V2HomepageRowItem>?,
        personalisedItem: HomeItem,
        profileClass: String?
    ): Observable<HomeItem> {
        return gone.getPersonalisedRowHomePage(
            null,
            null,
            profileClass
        ).map { personalisedRow ->
            (homeData?.find { it.type == RowItemObject.TYPE.PERSONALISED_REC.toString() })?.apply {
                items = personalisedRow.personalisedItems
                item = V2HomepageRowItem.ItemObject(
                    items = personalisedRow.items.toMutableList(),
                    header = V2HomepageRowItem.ItemObject(
                        items = mutableListOf(
                            personalisedRow.header
                        )
                    )
                )
            }
            (personalisedItem.items.find { it.type == HomeItem.Type.PERSONALISED_REC.value })?.apply {
                items?.addAll(
                    personalisedRow.items
                )
                personalisedItems?.addAll(
                    personalisedRow.personalisedItems
                )
            }
            personalisedItem
        }.onErrorReturn { personalisedItem }
    }

    fun getPersonalisedRow(
        customPageResponse: V2CustomPageResponse?,
        tags: List<Int>?,
        profileClass: String?
    ): Observable<List<RowItemObject>> =
        getPersonalisedList(
            mappingDataBlock = { personalisedList ->
                val personalisedListPaging =
                    customPageResponse?.rows?.find { row -> row.type == RowItemObject.TYPE.PERSONALISED_REC }
                personalisedListPaging?.items = personalisedList
            },
            tags = tags,
            profileClass = profileClass
        )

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
            mappingDataBlock = { programmeItem ->
                val homepageRowItem =
                    row.items.find { homepageRowItem -> homepageRowItem.programmeId == programmeId }

                if (homepageRowItem != null) {
                    // The placeholder with the same programmeId is swapped in place so the row
                    // keeps its order. With items [A, P, B] and P matching, the result is [A, R,
                    // B]. With no match, the new item is appended.
                    val programmeItemIndex = row.items.indexOf(homepageRowItem)
                    row.items.removeAt(programmeItemIndex)
                    row.items.addAll(programmeItemIndex, programmeItem)
                } else {
                    row.items.addAll(programmeItem)
                }
            }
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
            mappingDataBlock = { programmeItem ->
                homeData?.find {
                    // Only the first homepage row containing the programmeId is updated.
                    it.items?.find { item ->
                        item.programmeId == programmeId
                    } != null
                }?.apply {
                    val adapterItem =
                        items?.find { homepageRowItem -> homepageRowItem.programmeId == programmeId }

                    if (adapterItem != null) {
                        val programmeItemIndex = items?.indexOf(adapterItem)
                        if (programmeItemIndex != null) {
                            items?.removeAt(programmeItemIndex)
                            items?.addAll(programmeItemIndex, programmeItem)
                        }
                    } else {
                        items?.addAll(programmeItem)
                    }
                }
            }
        )
    }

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
            .map {
                // Only rows whose first listing has banners or is a COLLAGE are refreshed from the
                // server. An empty row makes first() throw, and onErrorReturn then returns
                // universalItems with whatever changes were already made.
                universalItems.forEachIndexed { index, homeItem ->
                    // process browse layer for each row
                    if (!homeItem.items.first().banners.isNullOrEmpty()
                        || homeItem.items.first().type == UniversalRowListing.Type.COLLAGE.toString()
                    ) {
                        it.firstOrNull { universalRowItem ->
                            homeItem.items.firstOrNull()?.id == universalRowItem.id
                        }?.let { universalRowsTvNode ->
                            universalRowsTvNode.apply {
                                val indexItem = universalItems[index].items.indexOfFirst { universalRowListing ->
                                    homeItem.items.firstOrNull()?.id == universalRowListing.id
                                }
                                homeItem.items[0].banners =
                                    universalRowsTvNode.browseLayer
                                        .filter { browseLayer ->
                                            browseLayer.mobileImageUrl != null
                                        }.map { browseLayer ->
                                            UniversalRowListing.Banner(
                                                imageUrl = browseLayer.mobileImageUrl,
                                                path = browseLayer.cta,
                                                params = browseLayer.params?.map { param ->
                                                    param.value
                                                }
                                            )
                                        }
                                // refPath is taken from the homepage row whose id parses to the
                                // same Long. A non-numeric id never matches and leaves refPath
                                // null.
                                universalItems[index].items[indexItem] = universalRowsTvNode.copy(
                                    refPath = homeData?.find { v2HomepageRowItem ->
                                        v2HomepageRowItem.id.toLongOrNull() == universalRowsTvNode.id
                                    }?.refPath
                                )
                            }
                        }
                    }
                }
                universalItems
            }
            .onErrorReturn { universalItems }

    fun getUniversalList(
        id: List<Long>,
        customPageResponse: V2CustomPageResponse?,
        profileClass: String?
    ): Observable<List<UniversalRowListing>> =
        gone.getUniversalRows(
            id,
            profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
        )
            .map {
                // The server rows are emitted, not the page rows. customPageResponse is only
                // updated in place, and an error gives an empty list.
                customPageResponse?.rows?.forEach { pageObject ->
                    // process browse layer for collage
                    if (pageObject.type == RowItemObject.TYPE.COLLAGE) {
                        // A COLLAGE row is refreshed whenever it has items. Any other row is
                        // refreshed only if its first item already has banners.
                        if (pageObject.items.isNotEmpty()) {
                            it.firstOrNull { universalRowItem ->
                                pageObject.items.first().id == universalRowItem.id
                            }?.let { universalRowsTvNode ->
                                universalRowsTvNode.apply {
                                    pageObject.items[0].banners =
                                        universalRowsTvNode.browseLayer.map { browseLayer ->
                                            V2CustomPageResponse.RowObject.Banner(
                                                imageUrl = browseLayer.mobileImageUrl,
                                                path = browseLayer.cta,
                                                params = browseLayer.params?.map { param ->
                                                    param.value
                                                }
                                            )
                                        }
                                    pageObject.exposureLimitPerDay =
                                        universalRowsTvNode.exposureLimitPerDay
                                    pageObject.endDate = universalRowsTvNode.endDate
                                    pageObject.startDate = universalRowsTvNode.startDate
                                    // A row with a single item takes the server row's rowNameTc as
                                    // that item's path.
                                    if (pageObject.items.size == 1) {
                                        pageObject.items[0].path =
                                            universalRowsTvNode.rowNameTc
                                    }
                                }
                            }
                        }
                        // process browse layer for others
                    } else if (!pageObject.items.firstOrNull()?.banners.isNullOrEmpty()) {
                        it.firstOrNull { universalRowItem ->
                            pageObject.items.first().id == universalRowItem.id
                        }?.let { universalRowsTvNode ->
                            universalRowsTvNode.apply {
                                pageObject.items[0].banners =
                                    universalRowsTvNode.browseLayer.map { browseLayer ->
                                        V2CustomPageResponse.RowObject.Banner(
                                            imageUrl = browseLayer.mobileImageUrl,
                                            path = browseLayer.cta,
                                            params = browseLayer.params?.map { param ->
                                                param.value
                                            }
                                        )
                                    }
                                pageObject.exposureLimitPerDay =
                                    universalRowsTvNode.exposureLimitPerDay
                                pageObject.endDate = universalRowsTvNode.endDate
                                pageObject.startDate = universalRowsTvNode.startDate
                                if (pageObject.items.size == 1) {
                                    pageObject.items[0].path =
                                        universalRowsTvNode.rowNameTc
                                }
                            }
                        }
                    }
                }
                it
            }
            .onErrorReturn { emptyList() }

    fun getVideoDetails(programmeId: Int): Observable<ProgrammeDetailResponse> =
        gone.getProgrammeDetails(programmeId)
            .retry(3)
            .onErrorReturn { ProgrammeDetailResponse() }

    /**
     * Guests get an empty subscription response without a request. Signed-in users get one after
     * up to four attempts.
     */
    fun getCustomerSubscriptions(): Observable<SubscriptionsResponse> =
        if (gone.bossId.isNotEmpty()) {
            gone.subscriptions()
                .retry(3)
                .onErrorReturn { SubscriptionsResponse(null) }
        } else {
            Observable.just(SubscriptionsResponse(null))
        }

    fun getEpisodeObject(episodeId: Int): Observable<V2EpisodeIdResponse> =
        gone.getEpisodeInfoV2(episodeId)
            .retry(3)
            .onErrorReturn { V2EpisodeIdResponse() }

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
            .onErrorReturn { EpisodeListResponse() }

    fun getAvailableSurvey(
        customerType: String,
        salesChannel: String
    ): Observable<HomeSurvey> {
        // zip emits only when all three sources emit. Active surveys and surveys fall back to
        // empty lists, but the frequency-cap setting has no fallback, so its error fails the whole
        // result.
        return Observable.zip(
            getActiveSurvey(customerType, salesChannel).subscribeOn(Schedulers.io()),
            getSurveys().subscribeOn(Schedulers.io()),
            getFrequencyCapRetryDayNum().subscribeOn(Schedulers.io())
        ) { activeSurvey, survey, frequencyCapRetryDayNum ->
            Triple(activeSurvey, survey, frequencyCapRetryDayNum)
        }.map { apiResponse ->
            val surveyIdList = apiResponse.first.map { activeSurvey -> activeSurvey.surveyId }
            val filterSurveys = apiResponse.second.filter { surveys ->
                surveyIdList.contains(surveys.surveyId)
            }

            val frequencyCapRetryDayNum = apiResponse.third

            Timber.d("getAvailableSurvey filterSurveyIds = ${filterSurveys.map { survey -> survey.surveyId }}, frequencyCapRetryDayNum = $frequencyCapRetryDayNum")

            // This blocks the io thread running this map until all history reads and writes
            // finish. Housekeeping runs before any survey is judged, so a history removed here
            // reaches shouldShowSurvey as "no record".
            runBlocking {
                filterSurveys.forEach { survey ->
                    val savedSurveyHistory = surveyHistoryDao.getSurveyHistory(survey.surveyId)

                    if (savedSurveyHistory != null) {
                        // remove the saved history of a mustDo survey that can be shown again
                        if (survey.isAvailableMustDo(savedSurveyHistory)) {
                            Timber.d("[getAvailableSurvey] = removeUnansweredMustDoSurvey ${survey.surveyId}")
                            surveyHistoryDao.removeSurveyHistory(survey.surveyId)
                        }
                        // reset isDrawable to false for an available drawable survey
                        if (survey.isAvailableDrawable(savedSurveyHistory)) {
                            savedSurveyHistory.isDrawable = false
                            surveyHistoryDao.updateSurveyHistory(savedSurveyHistory)
                        }
                    }
                }
                // map is eager, so shouldShowSurvey runs for every filtered survey, including
                // those after the first HasSurvey. Its history updates can therefore apply to
                // surveys that are not returned. The first HasSurvey in filterSurveys order wins.
                return@runBlocking filterSurveys.map { survey ->
                    shouldShowSurvey(survey, frequencyCapRetryDayNum)
                }.firstOrNull { homeSurvey -> homeSurvey is HomeSurvey.HasSurvey } ?: HomeSurvey.NoSurvey
            }
        }
    }

    /**
     * When this is true, the caller deletes the saved history, so shouldShowSurvey finds no record
     * and returns HasSurvey.
     */
    private fun Survey.isAvailableMustDo(savedSurveyHistory: SurveyHistory): Boolean {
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
     * When this is true, the caller only clears isDrawable and keeps the rest of the saved
     * history, including dates and cancel counts.
     */
    private fun Survey.isAvailableDrawable(savedSurveyHistory: SurveyHistory): Boolean {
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
     * The global frequency cap is checked first, against the most recent history of any survey.
     * The per-survey rules follow. Day counts are truncated by TimeUnit.convert, so 47 hours
     * counts as 1 day. A clock set back gives a negative count, which is under any positive limit.
     */
    private suspend fun shouldShowSurvey(
        survey: Survey,
        frequencyCapRetryDayNum: Int
    ): HomeSurvey {
        val lastSurveyHistory = surveyHistoryDao.getLatestSurveyHistory()

        // should check for all survey
        if (lastSurveyHistory?.frequencyCap == true && survey.frequencyCap) {
            Timber.d("[shouldShowSurvey] lastSurveyHistory.frequencyCap && survey.frequencyCap")
            val date = Date()
            date.time = lastSurveyHistory.dateTime

            val currentDate = Calendar.getInstance()
            val diffInMs: Long = currentDate.timeInMillis - date.time
            val diffDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS)

            if (diffDays < frequencyCapRetryDayNum) {
                Timber.d("[shouldShowSurvey] diffDays < frequencyCapRetryDayNum -> HomeSurvey.NoSurvey")
                return HomeSurvey.NoSurvey
            }
        }
        val surveyHistory = surveyHistoryDao.getSurveyHistory(survey.surveyId)
        surveyHistory?.let {
            val surveyHistoryDate = Date()

            surveyHistoryDate.time = it.dateTime

            val diffInMs: Long = Calendar.getInstance().timeInMillis - surveyHistoryDate.time

            val diffDays = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS)
            Timber.d("[shouldShowSurvey] diffDays = $diffDays")

            // A drawable survey with retryAfter 0 is shown regardless of answers, cancels or
            // elapsed days.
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

            // This block only runs after at least one cancel. Example: with remindTimes 2, a
            // cancel count of 3 gives NoSurvey. With a count of 2, remindAfter 7 and 8 days
            // elapsed, the count and timestamp are reset and saved, and the survey is shown.
            if (it.userCancelTimes > 0) {
                if (it.userCancelTimes > survey.remindTimes) {
                    Timber.d("[shouldShowSurvey] surveyHistory.userCancelTimes > survey.remindTimes -> NoSurvey")
                    return HomeSurvey.NoSurvey
                } else if (diffDays >= survey.remindAfter) {
                    Timber.d("[shouldShowSurvey] diffDays >= survey.remindAfter -> HasSurvey")
                    it.userCancelTimes = 0
                    it.dateTime = Date().time
                    surveyHistoryDao.updateSurveyHistory(it)
                    return HomeSurvey.HasSurvey(survey)
                } else if (diffDays < survey.remindAfter) {
                    Timber.d("[shouldShowSurvey] diffDays < survey.remindAfter -> NoSurvey")
                    return HomeSurvey.NoSurvey
                }
            }

            // Every path from here returns HasSurvey. These checks only change which line is
            // logged.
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

    private fun getActiveSurvey(
        customerType: String,
        salesChannel: String
    ): Observable<List<ActiveSurvey>> =
        gone.getActiveSurveys(customerType, salesChannel)
            .retry(3)
            .map { apiResponse ->
                apiResponse.activeSurveys
            }
            .onErrorReturn { emptyList() }

    /**
     * Both survey files must load. retry(3) resubscribes both requests, and any remaining failure
     * gives an empty list. Android surveys come before QR surveys in the result.
     */
    private fun getSurveys(): Observable<List<Survey>> =
        gone
            .getSurveys("surveys_platform_android-tv_product_1.json")
            .zipWith(gone.getSurveys("surveys_platform_android-tv-qr_product_1.json")) { android, androidQr ->
                Pair(android, androidQr)
            }
            .retry(3)
            .map { (android, androidQr) ->
                (android.surveys + androidQr.surveys).map { surveysObject ->
                    Survey(
                        surveyId = surveysObject.surveyId,
                        mustDo = surveysObject.mustDo,
                        drawable = surveysObject.drawable,
                        earlybird = surveysObject.earlybird,
                        frequencyCap = surveysObject.frequencyCap,
                        remindAfter = surveysObject.remindAfter,
                        remindTimes = surveysObject.remindTimes,
                        resetAfter = surveysObject.resetAfter,
                        retryAfter = surveysObject.retryAfter,
                        type = surveysObject.type,
                        rewardPoint = surveysObject.rewardPoint,
                        title = surveysObject.title,
                        url = surveysObject.url
                    )
                }
            }
            .onErrorReturn { emptyList() }

    /**
     * The frequencyCap field of settings.json is used as the minimum number of days between capped
     * surveys.
     */
    private fun getFrequencyCapRetryDayNum(): Observable<Int> =
        gone
            .getSurveySetting("settings.json")
            .map { it.frequencyCap }

    private fun getProgrammeList(
        limit: Int,
        tags: List<Int> = emptyList(),
        offset: Int,
        freeEpisodesOnly: Boolean? = false,
        mappingDataBlock: (programmeItems: List<RowItemObject>, isReachEnd: Boolean) -> Unit
    ): Observable<List<RowItemObject>> =
        gone.getProgrammeList(limit, tags, offset, freeEpisodesOnly)
            .map {
                // A page with fewer than 20 items is taken as the last page. For example, 13 items
                // means the end was reached and 20 means it was not. Both public overloads ignore
                // this flag.
                mappingDataBlock(it.items, it.items.size < 20)
                it.items
            }
            .onErrorReturn {
                emptyList()
            }

    private fun getFireStoreData(
        ref: String,
        mappingDataBlock: (fireStoreData: FireStoreData, rowItems: List<RowItemObject>) -> Unit
    ): Observable<List<RowItemObject>> = getObservableFromFirestore(ref)
        .onErrorReturn {
            Timber.e("Error: $it")
            FireStoreData()
        }
        .map { fireStoreData ->
            val items = fireStoreData.fireStore?.items ?: return@map emptyList<RowItemObject>()
            mappingDataBlock(fireStoreData, items)
            return@map items
        }

    private fun getHistoryList(
        offset: Int,
        tags: List<Int> = emptyList(),
        profileClass: String,
        mappingDataBlock: (programmeList: List<RowItemObject>) -> Unit
    ): Observable<List<RowItemObject>> =
        gone.getHistoryList(tags, offset.toBigDecimal(), 20, profileClass)
            .retry(3)
            .map {
                // Positions are numbered from 1 within the fetched page, so the first item of
                // every page has page 1, and position is always 1.
                val programmes = it.items.mapIndexed { index, generalProgramme ->
                    RowItemObject(
                        page = index.plus(1),
                        position = 1,
                        imgVideoHref = generalProgramme.imageUrl,
                        href = generalProgramme.programmeHref,
                        programmeId = generalProgramme.programmeId.toInt(),
                        saved = generalProgramme.saved,
                        historyRecord = generalProgramme.historyRecord ?: 0
                    )
                }
                mappingDataBlock(programmes)
                programmes
            }
            .onErrorReturn {
                emptyList()
            }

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
            .map {
                mappingDataBlock(it.items)
                it.items
            }
            .onErrorReturn {
                emptyList()
            }

    private fun getEpisodeRow(
        programmeId: Int,
        episodeItem: HomeItem,
        subscriptionsResponse: SubscriptionsResponse?,
        mappingDataBlock: (programmeItem: List<RowItemObject>) -> Unit
    ): Observable<HomeItem> {
        // An empty episodeGroups or episode list throws inside the stream. onErrorReturn then
        // hands back episodeItem and mappingDataBlock is not called, so the row keeps its
        // placeholder.
        return gone.getProgrammeDetails(programmeId).flatMap {
            val episodeGroup = it.episodeGroups.first()
            // This is true only for versionType "catchup". It is passed as the fourth argument of
            // gone.getEpisodeList.
            val isPreview = it.versionType == "catchup"

            gone.getEpisodeList(
                programmeId,
                episodeGroup.startEpisodeNo.toInt(),
                episodeGroup.endEpisodeNo.toInt(),
                isPreview
            ).zipWith(Observable.just(it)) { episodeList, programmeInfo ->
                Pair(episodeList, programmeInfo)
            }
        }
            .map {
                val episodeList = it.first
                val programmeDetail = it.second

                var rowItemObject: RowItemObject

                // The programme counts as playable when at least one subscription exists and
                // either the programme is freeToAny or one of its use rules names that
                // subscription's product code. With a null or empty subscription list, even a
                // freeToAny programme takes the else branch.
                if (subscriptionsResponse?.subscriptions?.find { customerSubscriptionObject ->
                        programmeDetail.freeToAny || programmeDetail.useRules?.firstOrNull { useRulesObject -> customerSubscriptionObject.productCode == useRulesObject.productCodeName } != null
                    } != null
                ) {
                    // Image, href and episodeId come from the first episode in the list, and
                    // episodeNo comes from the last one.
                    rowItemObject = RowItemObject(
                        page = 1,
                        position = 1,
                        imgVideoHref = episodeList.episodeList.items.first().imageUrl,
                        href = episodeList.episodeList.items.first().href,
                        editorialSynopsis = programmeDetail.editorialSynopsis,
                        episodeNo = episodeList.episodeList.items.last().episodeNo
                    )
                    rowItemObject.episodeId = episodeList.episodeList.items.first().episodeId
                    rowItemObject.episodeList = episodeList.episodeList.items.toTypedArray()
                } else {
                    // A non-playable programme still produces one row item carrying
                    // programmeDetail, but with an empty episode list.
                    rowItemObject = RowItemObject()
                    rowItemObject.episodeList = arrayOf()
                }
                rowItemObject.programmeDetail = programmeDetail

                mappingDataBlock(listOf(rowItemObject))
                episodeItem
            }
            .onErrorReturn { episodeItem }
    }

    private fun getEmptyCustomerProfile(bossId: String? = null): CustomerProfile {
        // The leading -1000 is the customerId value that getProfileDetail checks. bossId is null
        // for guests.
        return CustomerProfile(
            -1000, bossId, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null
        )
    }

    fun getObservableFromFirestore(ref: String): Observable<FireStoreData> {

        // The ref must have the form "collection/document". Only the first two segments are used,
        // so "rows/home/extra" reads document "home" of collection "rows". A ref with no slash
        // throws here when the method is called, not later inside the stream.
        val firestoreRefs = ref.split("/")
        val collection = firestoreRefs[0]
        val document = firestoreRefs[1]

        // The snapshot listener fires on every change to the document, so this stream keeps
        // emitting updated FireStoreData and never completes on its own. Every caller's mapping
        // block therefore runs once per Firestore update, not once per call.
        return Observable.create<FireStoreData> { emitter ->
            Firebase.firestore.collection(collection).document(document)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // A listener error emits nothing and leaves the stream open. The
                        // onErrorReturn in the private getFireStoreData never sees these errors.
                        return@addSnapshotListener
                    }
                    if (snapshot != null) {
                        // Any parse or copy failure in this block emits an empty FireStoreData
                        // instead of an error. Downstream it maps to an empty list and skips the
                        // mapping block.
                        try {
                            // The snapshot map is turned into JSON and parsed twice with the same
                            // Gson. The SearchEditorialItemObject view is used only to copy flip
                            // search keywords into latestContent by matching item and flip
                            // indexes.
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            val json = gson.toJson(snapshot.data)

                            val type = object : TypeToken<ItemsObject>() {}.type
                            val typeWithSearchKeyword = object : TypeToken<SearchEditorialItemObject>() {}.type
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
                            emitter.onNext(
                                FireStoreData(
                                    refPath = ref,
                                    fireStore = latestContent
                                )
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            emitter.onNext(FireStoreData())
                        }
                    }
                }
        }.compose(SchedulerTransformer()).compose(PrintLogTransformer())
    }
}
