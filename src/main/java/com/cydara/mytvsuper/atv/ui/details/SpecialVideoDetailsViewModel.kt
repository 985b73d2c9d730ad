/*
 * Backs a programme and horse-racing details screen by running remote requests and publishing
 * their results through LiveData for the UI to observe. Each loader sets loading to true, starts
 * an Rx request or callback, and sets loading to false again on both success and failure. All
 * subscriptions go into one CompositeDisposable, which is cleared in onCleared. Failures reach the
 * UI either as error messages or as checkoutError pairs. Some failures are only logged. Callers
 * should set language before calling getProgrammeDetails, because the tag and artist text is built
 * in that language.
 */
package com.cydara.mytvsuper.atv.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.Subscription
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.extension.toHumanReadableDateTime
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.model.HorseRacecardInfo
import com.cydara.mytvsuper.atv.model.HorseRacecardRace
import com.cydara.mytvsuper.atv.model.HorseRacingHistoryHorseDetail
import com.cydara.mytvsuper.atv.model.HorseRacingHistoryRace
import com.cydara.mytvsuper.atv.model.VerticalProgrammeDetails
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import helper.FreePreviewRowHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.HorseraceHistoryDetailsObject
import io.swagger.client.model.IsFavouriteObject
import io.swagger.client.model.VideoCheckoutResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

class SpecialVideoDetailsViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val resourcesHelper: ResourcesHelper,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {
    /**
     * Holds every Rx subscription started by the loaders, so that onCleared can stop them all at
     * once.
     */
    private val disposable = CompositeDisposable()

    /**
     * Shared by all loaders, so with overlapping requests the first one to finish sets it to false
     * while the others are still running.
     */
    private val _loading = MutableLiveData<Boolean>()
    private val _bossSubscriptions = MutableLiveData<List<Subscription>>()
    private val _horseRaceCardData = MutableLiveData<HorseRacecardInfo>()
    private val _background = MutableLiveData<String>()
    private val _horseRacingHistoryRaces = MutableLiveData<List<HorseRacingHistoryRace>>()
    private val _horseRacingHistories = MutableLiveData<List<HorseRacingHistoryHorseDetail>>()
    private val _videoCheckout = MutableLiveData<VideoCheckoutResponse>()
    private val _programmeDetail = MutableLiveData<VerticalProgrammeDetails>()
    private val _favorite = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    /**
     * Written by videoCheckOut with the caller's tags, and by failed subscription lookups with an
     * error code prefixed by "P_" and an empty tag list.
     */
    internal val _checkoutError = MutableLiveData<Pair<Error?, List<String>>>()

    val loading: LiveData<Boolean>
        get() = _loading

    val bossSubscriptions: LiveData<List<Subscription>>
        get() = _bossSubscriptions

    val horseRaceCardData: LiveData<HorseRacecardInfo>
        get() = _horseRaceCardData

    val background: LiveData<String>
        get() = _background

    val horseRacingHistoryRaces: LiveData<List<HorseRacingHistoryRace>>
        get() = _horseRacingHistoryRaces

    val horseRacingHistories: LiveData<List<HorseRacingHistoryHorseDetail>>
        get() = _horseRacingHistories

    val videoCheckout: LiveData<VideoCheckoutResponse>
        get() = _videoCheckout

    val programmeDetail: LiveData<VerticalProgrammeDetails>
        get() = _programmeDetail

    val favorite: LiveData<Boolean>
        get() = _favorite

    val error: LiveData<String>
        get() = _error

    val checkoutError: LiveData<Pair<Error?, List<String>>>
        get() = _checkoutError

    /**
     * Compared with Language.CHINESE.value to pick nameTc. Any other value picks nameEn.
     */
    var language = ""

    /**
     * Zips three requests, so it emits only after each has emitted once. The favourite and
     * subscription sources replace their own failures with defaults. As a result, only a failure
     * of the programme request or the episode list request reaches _error.
     */
    fun getProgrammeDetails(programmeId: Int, isLogin: Boolean) {
        _loading.value = true

        disposable.add(
            Observable.zip(
                gone.getProgrammeDetails(programmeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                getFavoriteObservable(isLogin, programmeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                getCustomerSubscriptions(isLogin).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ) { programme, favourite, bossSubscriptions ->
                Triple(programme, favourite, bossSubscriptions)
            }
                .flatMap {
                    val programme = it.first
                    // The second zip element is the favourite result, which is already false
                    // whenever the user is logged out or the lookup failed.
                    val isFavourite = it.second.isIsFavourite
                    val bossSubscriptions = it.third

                    // Keeps only tags whose type is "subscription_tag". The joined text below uses
                    // every tag, not just these.
                    val tags = programme.tags?.filter { it.type == "subscription_tag" }
                    // Joins the localized tag names with single spaces, so tags named "A" and "B"
                    // give "A B". A null tag list gives an empty string.
                    val tagSBuilder =
                        (programme.tags ?: listOf()).joinToString(" ") {
                            if (language == Language.CHINESE.value) {
                                it.nameTc
                            } else {
                                it.nameEn
                            }
                        }
                    val artistSBuilder =
                        programme.artists.joinToString(" ") {
                            if (language == Language.CHINESE.value) {
                                it.nameTc
                            } else {
                                it.nameEn
                            }
                        }

                    // Only the first episode group is loaded
                    for (groupInfo in programme.episodeGroups) {
                        // Requests episodes from startEpisodeNo to endEpisodeNo of the first
                        // group. A null items list in the response becomes an empty episode list.
                        return@flatMap gone.getEpisodeList(
                            programmeId,
                            groupInfo.startEpisodeNo.toInt(),
                            groupInfo.endEpisodeNo.toInt(),
                            true
                        ).map { response ->
                            VerticalProgrammeDetails(
                                isFavourite,
                                programme,
                                groupInfo,
                                response.items ?: listOf(),
                                bossSubscriptions,
                                tags ?: listOf(),
                                tagSBuilder,
                                artistSBuilder
                            )
                        }
                    }

                    // Reached only when episodeGroups is empty. It emits details with no group and
                    // no episodes, so the screen still renders.
                    return@flatMap Observable.just(
                        VerticalProgrammeDetails(
                            isFavourite,
                            programme,
                            null,
                            arrayListOf(),
                            bossSubscriptions,
                            tags ?: listOf(),
                            tagSBuilder,
                            artistSBuilder
                        )
                    )
                }
                .compose(SchedulerTransformer())
                .subscribe({
                    // Loading is cleared before the details are posted, so observers see the
                    // spinner stop first.
                    _loading.value = false
                    _programmeDetail.value = it
                }, { error ->
                    _error.value = error.message
                    _loading.value = false
                })
        )
    }


    /**
     * Loads the race card for the given content type. Failures are only logged and never reach
     * _error.
     */
    fun getHorseRaceCard(contentType: String) {
        _loading.value = true

        disposable.add(
            gone.getHorseraceDetails(contentType, { data ->
                _loading.value = false

                // The background is published even when there are no race details. Then no race
                // card is emitted and the previous card value remains.
                _background.value = data.background

                if (data.detail.size > 0) {
                    val horseRacecard = HorseRacecardInfo()

                    horseRacecard.background = data.background

                    // The match day is parsed as a UTC timestamp with a literal Z and formatted
                    // with dateFormat1. The week field uses "EEEE", the full weekday name.
                    horseRacecard.date =
                        data.matchDay.toHumanReadableDateTime(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            resourcesHelper.dateFormat1()
                        )
                    horseRacecard.week =
                        data.matchDay.toHumanReadableDateTime(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "EEEE"
                        )

                    // Each race label comes from the horseRaceCardRace template with the race
                    // number inserted. Race 3, for example, fills the template with "3".
                    horseRacecard.races =
                        data.detail?.map { d ->
                            val raceNo = d.raceNo.toInt()
                            val liveTime = String.format(
                                resourcesHelper.horseRaceCardRace(),
                                d.raceNo.toString()
                            )

                            HorseRacecardRace(raceNo, liveTime, d.imageType, d.imageUrl)
                        }

                    _horseRaceCardData.value = horseRacecard
                }
            }, { e ->
                _loading.value = false

                Timber.d("getHorseRacecard error: ${e?.message}")
            })
        )
    }

    /**
     * Zips the coming-race history with the subscriptions. A subscription failure still yields an
     * empty list, so only the history request can reach _error.
     */
    fun getHorseRacingHistory(isLogin: Boolean) {
        _loading.value = true

        disposable.add(
            Observable.zip(
                gone.getHorseraceHistoryComingRace().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                getCustomerSubscriptions(isLogin).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ) { horseRacingResponse, bossSubscriptions ->
                Pair(horseRacingResponse, bossSubscriptions)
            }
                .compose(SchedulerTransformer())
                .subscribe({
                    _loading.value = false

                    val horseRacingRaceInfoResponse = it.first
                    val bossSubscriptions = it.second

                    // Subscriptions are published before the races, so both are available once the
                    // race list updates.
                    _bossSubscriptions.value = bossSubscriptions ?: listOf()
                    _background.value = horseRacingRaceInfoResponse.background

                    // Builds each title as date, race label and class. A date "D", label "R" and
                    // class "C" give "D R, C". A null raceDate leaves the date and time parts
                    // empty, and a null raceNo becomes 0.
                    val races = horseRacingRaceInfoResponse.races?.map { d ->
                        val date =
                            d.raceDate?.toHumanReadableDateTime(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                resourcesHelper.dateFormat2()
                            )
                                ?: ""
                        val raceNo =
                            String.format(
                                resourcesHelper.horseRaceCardRace(),
                                d.raceNo?.toString() ?: ""
                            )
                        val raceClass = d.propertyClass
                        val title = "$date $raceNo, $raceClass"

                        val time =
                            d.raceDate?.toHumanReadableDateTime(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "HH:mm"
                            )
                                ?: ""
                        val location = d.location
                        val info = "$time $location"

                        HorseRacingHistoryRace(d.raceNo?.toInt() ?: 0, title, info, d.raceCards)
                    }

                    // A null races list leaves the previous race list in place instead of clearing
                    // it.
                    if (races != null) {
                        _horseRacingHistoryRaces.value = races
                    }
                }, {
                    _loading.value = false

                    Timber.d("getHorseRacingHistory error: ${it?.message}")
                    _error.value = it?.message
                })
        )
    }

    /**
     * Groups a horse's history by year and sorts the years newest first. Entries from 2021, 2023
     * and 2021 give a 2023 section, then a 2021 section holding both 2021 entries in their
     * original order. Failures are only logged.
     */
    fun getHorseRacingHistoryDetails(horseId: String) {
        _loading.value = true

        disposable.add(
            gone.getHorseraceHistoryDetails(horseId, { data ->
                _loading.value = false

                // Group the history entries by year
                val horseRacingHistoryMap =
                    HashMap<Int, ArrayList<HorseraceHistoryDetailsObject>>()
                for (historyDetail in data.history) {
                    val year = historyDetail.year.toInt()
                    // A new list is created for the first entry of each year. Later entries of
                    // that year are appended to the list already stored.
                    var list = horseRacingHistoryMap[year]
                    if (list == null) {
                        list = arrayListOf(historyDetail)
                    } else {
                        list.add(historyDetail)
                    }

                    // Needed only for a newly created list. Storing an existing list again has no
                    // effect.
                    horseRacingHistoryMap[year] = list
                }
                // toSortedMap with a descending comparator orders the sections from the latest
                // year to the earliest.
                val horseRacingHistoryMapList = horseRacingHistoryMap.toSortedMap(compareByDescending { it })

                val horseRacingHistoryList = ArrayList<HorseRacingHistoryHorseDetail>()

                for ((year, details) in horseRacingHistoryMapList) {
                    // Each section header is the horseHistorySectionHeader template with the year
                    // inserted.
                    val _year_ =
                        String.format(resourcesHelper.horseHistorySectionHeader(), year.toString())
                    horseRacingHistoryList.add(HorseRacingHistoryHorseDetail(_year_, details))
                }

                _horseRacingHistories.value = horseRacingHistoryList

            }, { e ->
                _loading.value = false

                Timber.d("getHorseRacingHistoryDetails error: ${e?.message}")
            })
        )
    }

    /**
     * Checks out the video. On failure it posts the error together with the caller's tags, so the
     * observer knows which tags the failed checkout concerned.
     */
    fun videoCheckOut(videoId: Int, tags: List<String>) {
        _loading.value = true

        disposable.add(
            gone.getVideoCheckout(videoId.toString(), { data ->
                _loading.value = false
                _videoCheckout.value = data
            }, {
                _loading.value = false

                _checkoutError.value = Pair(it, tags)

                Timber.d("videoCheckOut error: ${it?.message}")
            })
        )
    }

    /**
     * Always emits one IsFavouriteObject. It calls the favourite lookup only when logged in, and
     * answers false without a request when logged out.
     */
    private fun getFavoriteObservable(
        isLogin: Boolean,
        programmeId: Int
    ): Observable<IsFavouriteObject> {
        return if (isLogin) {
            gone.getFavourite("programme", programmeId.toString())
                .onErrorReturn {
                    // Treat a failed lookup as not favourite
                    val isFavObject = IsFavouriteObject()
                    isFavObject.setIsFavourite(false)

                    isFavObject
                }
        } else {
            val isFavObject = IsFavouriteObject()
            isFavObject.setIsFavourite(false)

            Observable.just(isFavObject)
        }
    }

    /**
     * Wraps the callback-based subscription lookup in an Observable that emits exactly one list
     * and never completes. That single emission is enough for zip.
     */
    private fun getCustomerSubscriptions(
        isLogin: Boolean
    ): Observable<List<Subscription>> {
        return if (isLogin) {
            Observable.create { emitter ->
                gone.subscriptions({
                    emitter.onNext(it ?: listOf())
                }, {
                    // A failure with an error object is reported through _checkoutError. Either
                    // way an empty list is still emitted, so the zipped request goes on without
                    // subscriptions.
                    if (it != null) {
                        _checkoutError.value = Pair(
                            Error("P_" + it.code, it.message),
                            arrayListOf()
                        )
                    }

                    emitter.onNext(arrayListOf())
                })
            }
        } else {
            // When logged out, no request is made and an empty subscription list is emitted.
            Observable.just(
                arrayListOf()
            )
        }
    }

    /**
     * Updates the stored customer record in a coroutine and sends the same value to the server
     * with empty callbacks. The two run independently, and a server failure goes unnoticed.
     */
    fun updateHKID(hkid: String, type: String = "hkid_short") {
        viewModelScope.launch {
            customerDao.updateHKID(hkid)
        }
        gone.updateCustomerInfo(type, hkid, null, null, {}, {})
    }

    fun logout() {
        //DATA STORE CLEAR
        runBlocking {
            // runBlocking makes the data store clear finish before the rest of logout runs, at the
            // cost of blocking the calling thread.
            dataStoreManager.clearDataStore()
        }

        // ROOM DATABASE DELETE CUSTOMER
        viewModelScope.launch {
            // Clear customer from local database
            customerDao.deleteCustomer()
        }

        // GTM CLEAR
        TrackingManager.setUserId("null")
        // GONE CLEAR
        gone.clearUserTokenAndBossId()

        // CONFIG CLEAR
        ConfigHelper.clearUserConfig()
        FreePreviewRowHelper.clearPageFlipList()

        // CRASHLYTIC CLEAR
        Firebase.crashlytics.setUserId("null")

        SuperApplication.instance.setTradeDeskToken(null)
    }


    /**
     * Clearing the CompositeDisposable disposes every pending request, so no callback writes
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }
}
