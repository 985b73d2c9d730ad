package com.cydara.mytvsuper.atv.ui

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydara.gone.Gone
import com.cydara.gone.model.ForceUpdateResponse
import com.cydara.gone.model.SniperString
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.ErrorCode
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Start-up checks of the splash screen: the forced-update check and the remote UI strings (English
 * and Traditional Chinese maps for Restring, also kept as error-code messages).
 */
class SplashViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val errorCodeDao: ErrorCodeDao,
    private val resourcesHelper: ResourcesHelper,
    private val dataStoreManager: DataStoreManager
) : BaseViewModel() {
    private val disposable = CompositeDisposable()

    private val _forceUpdate = MutableLiveData<ForceUpdateResponse>()
    val forceUpdate: LiveData<ForceUpdateResponse> = _forceUpdate

    /**
     * Always emits once per fetch (empty maps when the strings cannot be fetched), since the splash
     * screen moves on when it arrives.
     */
    private val _sniperStringMaps = MutableLiveData<Pair<Map<String, String>, Map<String, String>>>()
    val sniperStringMaps: LiveData<Pair<Map<String, String>, Map<String, String>>> = _sniperStringMaps

    fun fetchData(context: Context) {
        disposable.add(
            gone.getForceUpdate(
                "prod",
                "android_tv",
                resourcesHelper.forceUpdateLang,
                "2.0.2",
                Build.VERSION.RELEASE,
                "mytvsuper",
                {
                    _forceUpdate.value = it
                    // a required upgrade keeps the splash (its dialog leads to the store), so it moves on only without one
                    if (it.needUpgrade != true) fetchStrings(context)
                },
                { fetchStrings(context) }
            )
        )
    }

    private fun fetchStrings(context: Context) {
        disposable.add(
            gone.getSniperString(
                "android_tv",
                context.packageName,
                System.currentTimeMillis().toString(),
                { strings -> onSniperStrings(strings) },
                { _sniperStringMaps.value = Pair(emptyMap(), emptyMap()) }
            )
        )
    }

    private fun onSniperStrings(strings: Map<String, SniperString>) {
        viewModelScope.launch {
            strings.forEach { (key, value) ->
                Utils.insertErrorCodeMsgToDb(errorCodeDao, ErrorCode(key, value.zh.orEmpty(), value.en.orEmpty()))
            }
        }
        _sniperStringMaps.value = Pair(
            strings.mapNotNull { (key, value) -> value.en?.let { key to it } }.toMap(),
            strings.mapNotNull { (key, value) -> value.zh?.let { key to it } }.toMap()
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
