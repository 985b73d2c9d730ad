/*
 * Loads one page of profile icons for a profile's class through gone and publishes either the list
 * or an error message through LiveData. Each request's subscription is added to a
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.ProfileIconList
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class ProfileIconPickerViewModel @Inject constructor(
    val gone: Gone
) : BaseViewModel() {

    /**
     * offset and limit are converted to BigDecimal on every request, so a caller can change them
     * before calling getProfileIconList to ask for a different page.
     */
    var offset = 0
    var limit = 100

    val disposable = CompositeDisposable()

    private val _profileIconList = MutableLiveData<ProfileIconList>()
    val profileIconList: LiveData<ProfileIconList>
        get() = _profileIconList

    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String>
        get() = _errorMsg

    fun getProfileIconList(profile: Profile) {
        // A null profileClass falls back to "general". The returned subscription is kept so that
        // onCleared can cancel it.
        disposable.add(
            gone.getProfileIconList(
                profile.profileClass ?: "general",
                BigDecimal(offset),
                BigDecimal(limit),
                { result: ProfileIconList ->
                    _profileIconList.value = result
                    Timber.d("profileIconList size = ${result.items.size}")
                },
                { e: Error? ->
                    updateLoading(false)
                    // A null error or a null message becomes an empty string, so observers still
                    // receive an update.
                    _errorMsg.value = e?.message ?: ""
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing cancels any pending request, so its callbacks cannot set LiveData after the
        // ViewModel is gone.
        disposable.clear()
    }

}
