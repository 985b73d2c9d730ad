/*
 * Shared view model state that exposes loading and error as read-only LiveData, writable only
 * through the two update methods.
 */
package com.cydara.mytvsuper.atv.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.model.Error

abstract class BaseViewModel: ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _errorFromGone = MutableLiveData<Error?>()
    val errorFromGone: LiveData<Error?>
        get() = _errorFromGone

    fun updateLoading(isLoading: Boolean) {
        // Setting value must happen on the main thread; calling this from a background thread
        // throws.
        _loading.value = isLoading
    }

    fun updateErrorFromGone(error: Error) {
        _errorFromGone.value = error
    }
}
