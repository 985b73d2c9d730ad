/*
 * Backs a search screen by exposing LiveData for the keyword, autocomplete suggestions, hot
 * keywords, paged programme results, editorial picks and a QR-code keyword flow. Each fetch method
 * reads the current keyword and the customer's profile class, calls gone with a success and a
 * failure callback, and writes the result into a private MutableLiveData. The customer is loaded
 * once in init, so calls made before that finishes fall back to the general profile class.
 * Programme searches are held in their own CompositeDisposable, so clearDisposable leaves them
 * running, and onCleared disposes both.
 */
package com.cydara.mytvsuper.atv.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.cydara.gone.Gone
import com.cydara.gone.model.ResponseTemporaryToken
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SearchEditorialItemObject
import com.cydara.mytvsuper.atv.model.SearchEditorialRowItemObject
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.SearchArtistResponse
import io.swagger.client.model.SearchAutoCompleteV2Response
import io.swagger.client.model.SearchHotResponse
import io.swagger.client.model.SearchProgrammeObject
import io.swagger.client.model.SearchProgrammeResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao
) : ViewModel() {
    private var artistPage: Int = 0
    /**
     * Null until the init coroutine has read it, so every profile-class lookup falls back to
     * GENERAL until then.
     */
    private var customer: Customer? = null

    private val _loading = MutableLiveData<Boolean>()
    private val _autoCompletes = MutableLiveData<List<String>>()
    private val _hotSearchKeywords = MutableLiveData<List<String>>()
    private val _programmes = MutableLiveData<List<SearchProgrammeObject>>()
    private val _editorial = MutableLiveData<List<SearchEditorialRowItemObject>>()
    private val _programmeSize = MutableLiveData<Int>()
    private val _keyword = MutableLiveData<String>()
    private val _keywordQrcode = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // Read once per ViewModel, so later profile changes in the database are not picked up
            // here.
            customer = customerDao.getCustomerInOneShot()
            // Editorial picks are only shown for a known, non-general profile
            if (customer?.isGeneralProfile() == false) {
                getSearchEditorial()
            } else {
                // Setting null gives observers an explicit value when no picks will be loaded for
                // a general or missing profile.
                _editorial.value = null
            }
        }
    }

    val loading: LiveData<Boolean> get() = _loading
    val autoCompletes: LiveData<List<String>> get() = _autoCompletes
    val hotSearchKeywords: LiveData<List<String>> get() = _hotSearchKeywords
    val programmes: LiveData<List<SearchProgrammeObject>> get() = _programmes
    val editorial: LiveData<List<SearchEditorialRowItemObject>> get() = _editorial
    val programmeSize: LiveData<Int> get() = _programmeSize
    val keyword: LiveData<String> get() = _keyword
    val keywordQrcode: LiveData<String> get() = _keywordQrcode

    fun updateKeyword(s: String) {
        _keyword.value = s
    }

    fun autoComplete() {
        // Does nothing until updateKeyword has set a value, because the keyword LiveData starts
        // empty.
        keyword.value?.let { keyword ->
            disposable.add(
                gone.getSearchAutocomplete(
                    keyword,
                    customer?.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                    { it: SearchAutoCompleteV2Response ->
                        Timber.d("autoComplete: ${Gson().toJson(it)}")
                        _autoCompletes.value = it.suggestions
                    },
                    {
                        Timber.d("autoComplete fail:${Gson().toJson(it)}")
                    }
                )
            )
        }
    }

    fun hotSearch() {
        _loading.value = true
        disposable.add(
            gone.getSearchHot(
                customer?.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                { it: SearchHotResponse ->
                    _loading.value = false
                    Timber.d("hotSearch: ${Gson().toJson(it)}")
                    _hotSearchKeywords.value = it.keywords
                },
                {
                    _loading.value = false
                    Timber.d("hotSearch fail:${Gson().toJson(it)}")
                }
            )
        )
    }

    /**
     * Counts the pages of 20 already loaded and sets the next offset. After searchAllByKeyword it
     * is 1, so the first loadMoreSearchProgrammes asks for offset 20, the next one for offset 40.
     */
    private var programmePage: Int = 0

    fun searchAllByKeyword() {
        keyword.value?.let { keyword ->
            _loading.value = true
            programmeDisposable.add(gone.getSearchProgrammes(
                keyword,
                20,
                0,
                customer?.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                { it: SearchProgrammeResponse ->
                    _loading.value = false
                    // A fresh search always restarts paging, because the request above used offset
                    // 0.
                    programmePage = 1
                    _programmes.value = it.programmes
                    // The total is the server's full match count across all pages, not the size of
                    // this page.
                    _programmeSize.value = it.total.toInt()
                },
                {
                    _loading.value = false
                    Timber.d("getSearchProgrammes fail:${Gson().toJson(it)}")
                }
            ))
        }
    }

    fun loadMoreSearchProgrammes() {
        keyword.value?.let { keyword ->
            _loading.value = true
            // Reads programmePage when the request is built. The counter only advances on success,
            // so a failed page is asked for again at the same offset.
            programmeDisposable.add(gone.getSearchProgrammes(
                keyword,
                20,
                20 * (programmePage),
                customer?.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                { it: SearchProgrammeResponse ->
                    _loading.value = false
                    programmePage++
                    _programmes.value = it.programmes
                    _programmeSize.value = it.total.toInt()
                },
                {
                    _loading.value = false
                    Timber.d("getSearchProgrammes fail:${Gson().toJson(it)}")
                }
            ))
        }
    }

    fun getSearchEditorial() {
        val db = Firebase.firestore
        db.collection("editorial_pick")
            .document(
                RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_KID_SEARCH_COLLECTION_NAME)
            )
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Timber.d("firestore api fail")
                    return@addSnapshotListener
                }

                if (snapshot != null) {
                    try {
                        val gson = GsonBuilder().setPrettyPrinting().create()
                        // The snapshot map is serialised to JSON and parsed back so Gson can map
                        // it onto the model class. Any mismatch lands in the catch below, and
                        // _editorial keeps its previous value.
                        val obj = gson.fromJson<SearchEditorialItemObject>(
                            gson.toJson(snapshot.data),
                            object : TypeToken<SearchEditorialItemObject>() {}.type
                        )
                        Timber.d("firestore: $obj")
                        // Keeps at most the first six rows, or posts null when the document has no
                        // items.
                        _editorial.value = obj.items?.take(6)

                    } catch (e: Exception) {
                        Timber.d("firestore api exception")
                        e.printStackTrace()
                    }
                }
            }
    }

    data class SearchData(
        val programmeResponse: SearchProgrammeResponse,
        val artistResponse: SearchArtistResponse
    )

    private val _temporaryToken = MutableLiveData<ResponseTemporaryToken>()
    val temporaryToken: LiveData<ResponseTemporaryToken> get() = _temporaryToken
    /**
     * The received token is stored so that updateTokenStatus can later cancel it by its token
     * string.
     */
    fun getQrCodeToken() {
        gone.getTemporaryToken({
            _temporaryToken.value = it
        }, {
            _loading.value = false
        })
    }

    private var lastSearchTime: String? = null

    /**
     * Publishes a keyword only for a completed mapping whose last_update_time differs from the
     * last one handled. Repeated calls that see the same completed mapping therefore emit nothing
     * new.
     */
    fun checkQrCodeURLSuccess(tempToken: String) {
        gone.retrieveUserToken(tempToken, {
            val extra = it?.temporaryTokenMapping?.extra ?: return@retrieveUserToken
            val map = extra as LinkedTreeMap<*, *>
            if (map["status"] == "completed" && lastSearchTime != map["last_update_time"] as String) {
                // Clears pending autocomplete and hot-search requests, so a late result from them
                // cannot land after the QR keyword is shown.
                clearDisposable()
                lastSearchTime = map["last_update_time"] as String
                _keywordQrcode.value = map["search_keywords"] as String
            }
        }, { })
    }

    fun updateTokenStatus() {
        temporaryToken.value?.temporaryTokenMapping?.temporaryToken?.run {
            // Marks the stored token as cancelled. It does nothing if getQrCodeToken has not yet
            // delivered a token.
            gone.updateStatusOfTemporaryToken(this, "cancelled", { }, { })
        }
    }

    private val disposable = CompositeDisposable()
    private val programmeDisposable = CompositeDisposable()
    /**
     * clear() cancels the pending requests but keeps the container usable for later ones.
     * programmeDisposable is left untouched.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    /**
     * dispose() cancels both containers for good, since no request may deliver into LiveData after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        programmeDisposable.dispose()
        super.onCleared()
    }
}
