/*
 * Requests the profile list once, at construction, through the injected `gone` object and exposes
 * the list and a loading flag as LiveData. Loading is set before the request and cleared in both
 * callbacks. The request's disposable is cleared only when a caller invokes clearDisposable.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cydara.gone.Gone
import com.cydara.gone.model.Profile

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class LoginWelcomeViewModel @Inject constructor(private val gone: Gone) : ViewModel() {
    private val _profiles = MutableLiveData<List<Profile>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _errorMsg = MutableLiveData<String>()
    private val disposable = CompositeDisposable()
    val profiles: LiveData<List<Profile>> get() = _profiles
    val loading: LiveData<Boolean> get() = _loading
    private val errorMsg: LiveData<String> get() = _errorMsg

    init {
        _loading.value = true
        val d = gone.profiles({
            _loading.value = false
            // A null response posts null to profiles; an error leaves it unset.
            _profiles.value = it?.profiles
        }, {
            _loading.value = false
        })
        disposable.add(d)
    }

    fun clearDisposable() {
        disposable.clear()
    }


}
