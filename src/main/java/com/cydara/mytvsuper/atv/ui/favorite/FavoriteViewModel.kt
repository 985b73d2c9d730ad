/*
 * Loads favourite or watch-history programmes for the current customer through `gone`, publishes
 * each page and the server total as LiveData, and bulk-deletes entries. Favourites and history
 * share one set of paging fields (offset, has-more flag, page counter) and the same
 * `favProgrammes`/`total` LiveData, so a first-page call (`getFavList` or `getHisList`) must come
 * before the matching load-more call. `customer` is filled asynchronously from the DAO flow in
 * `init`, and every request reads its `profileClass`. `getAllFavList`/`getAllHisList` use `total`
 * from an earlier first-page load as their limit. Every request subscription is collected in one
 * `CompositeDisposable`, which `clearDisposable` empties.
 */
package com.cydara.mytvsuper.atv.ui.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao

import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.BulkDeleteObject
import io.swagger.client.model.FavouriteBulkdeleteBody
import io.swagger.client.model.HistoryBulkdeleteBody
import io.swagger.client.model.HistoryListItem
import io.swagger.client.model.HistoryListWithLastSeenEpisode
import io.swagger.client.model.ProfilePreferenceList

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class FavoriteViewModel @Inject constructor(private val customerDao: CustomerDao, private val gone: Gone) : ViewModel() {

    /**
     * Each request sets this to true when it starts and false in both its success and error
     * callbacks, so with overlapping requests the first one to finish turns it off.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds only the most recent page: each load replaces the value instead of appending, so
     * observers get every page separately.
     */
    private val _favProgrammes: MutableLiveData<List<HistoryListItem>> = MutableLiveData()
    private val _deletedFavorite: MutableLiveData<FavouriteBulkdeleteBody> = MutableLiveData()
    private val _deletedHistory: MutableLiveData<HistoryBulkdeleteBody> = MutableLiveData()
    /**
     * Set from the server total on first-page loads only, then reduced locally by the count of
     * each successful bulk delete.
     */
    private val _total: MutableLiveData<Int> = MutableLiveData()
    private val _deleteAllFavouriteObj: MutableLiveData<List<BulkDeleteObject>> = MutableLiveData()
    private val _deleteAllHistoryObj: MutableLiveData<List<BulkDeleteObject>> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading
    val favProgrammes: LiveData<List<HistoryListItem>> = _favProgrammes
    val deletedFavorite: LiveData<FavouriteBulkdeleteBody> = _deletedFavorite
    val deletedHistory: LiveData<HistoryBulkdeleteBody> = _deletedHistory
    val total: LiveData<Int> = _total
    val deleteAllFavouriteObj: LiveData<List<BulkDeleteObject>> = _deleteAllFavouriteObj
    val deleteAllHistoryObj: LiveData<List<BulkDeleteObject>> = _deleteAllHistoryObj
    /**
     * Reading this before the DAO flow emits a non-null customer throws
     * UninitializedPropertyAccessException, so no request may run earlier.
     */
    lateinit var customer: Customer
    private var programmePage = 0
    /**
     * Start position of the next load-more request, taken from the `offset` of the latest response
     * rather than computed from page size.
     */
    private var offset = BigDecimal(0)
    private val disposable = CompositeDisposable()
    /**
     * Set from each response's `isHasMore`; when false, the load-more methods do nothing.
     */
    private var programmeHasMore = true

    init {
        // Keep the current customer in sync with the stored one
        viewModelScope.launch {
            // Collection lasts until `viewModelScope` is cancelled; null emissions are skipped, so
            // the last non-null customer stays in place.
            customerDao.getCustomer().collect { _customer ->
                _customer?.let {

                    customer = _customer

                }
            }
        }
    }

    /**
     * Starts favourites from offset 0 and resets paging. For example, with limit 20 and 45
     * favourites, `total` becomes 45, `programmeHasMore` is true, and the returned offset is kept
     * for `loadMoreFavoriteProgrammes`.
     */
    fun getFavList(limit: Int) {
        _loading.value = true
        programmePage = 0

        disposable.add(gone.getFavouriteList(
                type = "programme",
                offset = BigDecimal(0),
                limit = limit,
                profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                onNext = {
                    _loading.value = false
                    programmePage++
                    _favProgrammes.value = it.items
                    programmeHasMore = it.isHasMore
                    offset = it.offset
                    _total.value = it.total.toInt()
                },
                onError = {
                    _loading.value = false
                    Timber.d("getFavList fail:${Gson().toJson(it)}")
                }
        ))


    }

    /**
     * Fetches every favourite in one call by using the current `total` as the limit (for example,
     * 45 returns all 45), and maps each item to a delete object. `total.value!!` throws if no
     * first-page load has set it yet.
     */
    fun getAllFavList() {
        val allList = ArrayList<BulkDeleteObject>()
        _loading.value = true
        disposable.add(gone.getFavouriteList(
                type = "programme",
                offset = BigDecimal(0),
                limit = total.value!!,
                profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                onNext = {
                    _loading.value = false
                    for (item in it.items) {
                        // Only `type` and `ref` are copied; the `ref` value is converted with
                        // `toInt()` to fit the Int field.
                        val deleteObject = BulkDeleteObject()
                        deleteObject.type = item.type
                        deleteObject.ref = item.ref.toInt()
                        allList.add(deleteObject)

                    }
                    _deleteAllFavouriteObj.value = allList
                },
                onError = {
                    _loading.value = false
                    Timber.d("get allFavList fail:${Gson().toJson(it)}")
                }
        ))


    }



    /**
     * Same flow as `getFavList` but for watch history with an empty tag list. It writes into the
     * same paging fields and LiveData, so switching lists resets the shared state.
     */
    fun getHisList(limit: Int) {
        _loading.value = true
        programmePage = 0

        disposable.add(gone.getHistoryList(
                tags = ArrayList(),
                offset = BigDecimal(0),
                limit = limit,
                profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                onNext = {
                    _loading.value = false
                    programmePage++
                    _favProgrammes.value = it.items
                    programmeHasMore = it.isHasMore
                    offset = it.offset
                    _total.value = it.total.toInt()
                },
                onError = {
                    _loading.value = false
                    Timber.d("getHisList fail:${Gson().toJson(it)}")
                }
        ))
    }

    /**
     * History counterpart of `getAllFavList`; it has the same requirement that `total` was set by
     * an earlier `getHisList`.
     */
    fun getAllHisList() {
        val allList = ArrayList<BulkDeleteObject>()
        _loading.value = true
        disposable.add(gone.getHistoryList(
                tags = ArrayList(),
                offset = BigDecimal(0),
                limit = total.value!!,
                profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                onNext = {
                    _loading.value = false
                    for (item in it.items) {
                        val deleteObject = BulkDeleteObject()
                        deleteObject.type = item.type
                        deleteObject.ref = item.ref.toInt()
                        allList.add(deleteObject)

                    }
                    _deleteAllHistoryObj.value = allList
                },
                onError = {
                    _loading.value = false
                    Timber.d("get allHisList fail:${Gson().toJson(it)}")
                }
        ))


    }


    /**
     * Continues from the stored `offset` and publishes only the new page. Unlike the first-page
     * load, it leaves `total` unchanged.
     */
    fun loadMoreFavoriteProgrammes(limit: Int) {
        if (programmeHasMore) {
            _loading.value = true
            disposable.add(gone.getFavouriteList(
                    type = "programme",
                    offset = offset,
                    limit = limit,
                    profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                    onNext = {
                        _loading.value = false
                        programmePage++
                        _favProgrammes.value = it.items
                        programmeHasMore = it.isHasMore
                        offset = it.offset
                    },
                    onError = {
                        _loading.value = false
                        Timber.d("getFavList fail:${Gson().toJson(it)}")
                    }
            ))
        }
    }

    /**
     * History counterpart of `loadMoreFavoriteProgrammes`; it relies on `offset` and
     * `programmeHasMore` from the last history response.
     */
    fun loadMoreHistoryProgrammes(limit: Int) {
        if (programmeHasMore) {
            _loading.value = true
            disposable.add(gone.getHistoryList(
                    tags = ArrayList(),
                    offset = offset,
                    limit = limit,
                    profileClass = customer.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                    onNext = {
                        _loading.value = false
                        programmePage++
                        _favProgrammes.value = it.items
                        programmeHasMore = it.isHasMore
                        offset = it.offset
                    },
                    onError = {
                        _loading.value = false
                        Timber.d("getHisList fail:${Gson().toJson(it)}")
                    }
            ))
        }
    }

    /**
     * The size is read before the request so the success callback can subtract it. For example,
     * deleting 3 of 45 leaves `total` at 42; if `total` was never set, it stays null. The request
     * body itself is published so observers know which entries were removed.
     */
    fun bulkDeleteFavourite(favourite: List<BulkDeleteObject>) {
        val body = FavouriteBulkdeleteBody()
        body.favourites = favourite
        val size = body.favourites.size
        _loading.value = true
        disposable.add(
                gone.bulkDeleteFavourite(
                        favourite = body,
                        onNext = {
                            _loading.value = false
                            _deletedFavorite.value = body
                            _total.value = _total.value?.minus(size)

                        },
                        onError = {
                            _loading.value = false
                            Timber.d("bulkDeleteFavourite fail:${Gson().toJson(it)}")
                        }
                )
        )

    }

    /**
     * History counterpart of `bulkDeleteFavourite`, with the same rule that the local count is
     * subtracted from `total`.
     */
    fun bulkDeleteHistory(histories: List<BulkDeleteObject>) {
        val body = HistoryBulkdeleteBody()
        body.histories = histories
        val size = body.histories.size
        _loading.value = true
        disposable.add(
                gone.bulkDeleteHistory(
                        history = body,
                        onNext = {
                            _loading.value = false
                            _deletedHistory.value = body

                            _total.value = _total.value?.minus(size)
                        },
                        onError = {
                            _loading.value = false
                            Timber.d("bulkDeleteHistory fail:${Gson().toJson(it)}")
                        }
                )
        )
    }

    fun clearDisposable() {
        // `clear()` disposes every pending subscription but keeps the container usable, so
        // requests can still be added afterwards.
        disposable.clear()
    }

    /**
     * Pairs one favourite result with one history result of the same response type.
     */
    data class FavoriteData(val favoriteProgrammes: HistoryListWithLastSeenEpisode,
                            val historyProgrammes: HistoryListWithLastSeenEpisode)
}
