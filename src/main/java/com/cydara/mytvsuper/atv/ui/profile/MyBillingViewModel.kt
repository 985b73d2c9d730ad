/*
 * Fetches one statement's detail as a String through gone and publishes it on statementDetail,
 * turning the shared loading flag on before the request and off when it ends.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyBillingViewModel @Inject constructor(
    val gone: Gone
) : BaseViewModel() {

    private val _statementDetail: MutableLiveData<String> = MutableLiveData<String>()
    val statementDetail: LiveData<String> get() = _statementDetail

    val disposable = CompositeDisposable()

    fun getStatementDetail(statementId: Int) {
        updateLoading(true)
        // The request is kept in disposable so onCleared can drop it; a failure only ends loading
        // and leaves statementDetail as it was.
        disposable.add(gone.getStatementDetail(statementId, true, {
            updateLoading(false)
            _statementDetail.value = it
        }, {
            updateLoading(false)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
