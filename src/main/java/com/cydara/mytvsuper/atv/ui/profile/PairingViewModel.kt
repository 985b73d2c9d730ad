/*
 * Requests a TV pairing code and publishes it. It then checks every five seconds whether that code
 * has been paired, publishes the customer that comes back, and stops checking. The code request
 * and the polling interval share one CompositeDisposable, so refreshPairingCode and
 * cancelCheckingPairCode both end any poll in progress by clearing it. insertCustomer separately
 * stores an app-model customer and then fires the login navigation event.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.wrapper.Event
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PairingViewModel @Inject constructor(
    private val gone: Gone,
    val moshi: Moshi,
    val customerDao: CustomerDao
) : ViewModel() {

    private val _pairingCode = MutableLiveData<String>()
    val pairingCode: LiveData<String>
        get() = _pairingCode

    val _customer = MutableLiveData<Customer>()
    val customer: LiveData<Customer>
        get() = _customer

    private val _insertCustomerToDb = MutableLiveData<Boolean>()
    val insertCustomerToDb: LiveData<Boolean>
        get() = _insertCustomerToDb

    var customerTemp: Customer? = null

    private val disposable = CompositeDisposable()

    val _navigateToLoginPageEvent = MutableLiveData<Event<Unit>>()
    val navigateToLoginPageEvent: LiveData<Event<Unit>>
        get() = _navigateToLoginPageEvent

    /**
     * Clearing first ends the poll for the old code before a new code is requested.
     */
    fun refreshPairingCode() {
        clearDisposable()
        requestPairingCode()
    }

    private fun requestPairingCode() {

        disposable.add(
            gone.generateTVBIDPairingCode(null, null, null, { data ->
                //onSuccess
                val pairingCode = data?.code?:""
                // Published before polling starts because each check reads the code back from this
                // LiveData; a null response or code publishes an empty string.
                _pairingCode.value = pairingCode
                checkPairingCodePaired()
            }, {
                //onError
            }))
    }

    fun insertCustomer(customer: com.cydara.mytvsuper.atv.model.Customer?) {
        viewModelScope.launch {
            // A null customer is skipped entirely, so no navigation event fires.
            customer?.let {
                customerDao.insertCustomer(customer)
                _navigateToLoginPageEvent.value = Event(Unit)
            }

        }
    }

    fun cancelCheckingPairCode() {
        clearDisposable()
    }

    private fun checkPairingCodePaired() {
        // The first tick comes five seconds after subscribing, then one every five seconds, and
        // each tick starts one paired check.
        val observable =
            Observable.interval((5 * 1000).toLong(), TimeUnit.MILLISECONDS) // 5 secs

        val observer: Observable<Long> =
            observable.doOnNext { n ->
                gone.checkPairingCodePaired(_pairingCode.value, { data ->
                    clearDisposable()
                    // The clearDisposable call just above disposes the interval, so no further
                    // checks start once a customer is returned.
                    Timber.d(
                        "Checking customer ==> " + moshi.adapter(Customer::class.java)
                            .toJson(data)
                    )
                    customerTemp = data
                    _customer.value = data
                }, {

                })
            }

        disposable.add(observer.subscribe({

        }, {

        })
        )
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, which lets
     * refreshPairingCode add new ones afterwards.
     */
    fun clearDisposable() {
        disposable.clear()
    }

}
