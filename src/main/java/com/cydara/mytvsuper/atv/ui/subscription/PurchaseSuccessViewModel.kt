/*
 * Refreshes the stored customer record after a purchase. getCustomerProfile requests the customer
 * profile through two scheduler transformers, the DRM-id one first. When the response has no
 * errors, it copies the stage, both UI display levels and the set-top-box concurrent count into
 * the record read from CustomerDao, saves the record and refreshes the tracking user property. The
 * request's subscription lives in a CompositeDisposable, and clearDisposable or onCleared empties
 * it, so a response that arrives afterwards is dropped.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.persistence.CustomerDao

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

class PurchaseSuccessViewModel @Inject constructor(
    val gone: Gone,
    val customerDao: CustomerDao,
    private val moshi: Moshi,
    private val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
): ViewModel() {

    /**
     * Holds the profile request's subscription. clear() disposes it but leaves the container
     * usable, so getCustomerProfile can be called again after clearDisposable.
     */
    private val disposable = CompositeDisposable()

    fun getCustomerProfile() {
        val toSAndPrivacyResObservable: Observable<CustomerProfileResponse> =
            gone.customerProfile().compose(checkDrmIdSchedulerTransformer).compose(
                SchedulerTransformer()
            )
        // A failed request reaches the empty error handler, and the stored record is left as it
        // was.
        disposable.add(
            toSAndPrivacyResObservable.subscribe({ customerProfileResponse: CustomerProfileResponse ->
                if (customerProfileResponse.errors == null) {
                    // The DAO read and update run in a coroutine in viewModelScope, which is
                    // cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        val customer = customerDao.getCustomerInOneShot()
                        // Nothing is written when the response carries no profile or no customer
                        // is stored yet. Only these four fields are overwritten, and every other
                        // field of the record keeps its stored value.
                        if (customerProfileResponse.customerProfile != null && customer != null) {
                            customer.customerStage =
                                customerProfileResponse.customerProfile!!.customerStage
                            customer.currentUIDisplayLevel =
                                customerProfileResponse.customerProfile!!.currentUiDisplayLevel
                            customer.currentUISubDisplayLevel =
                                customerProfileResponse.customerProfile!!.currentUiSubDisplayLevel
                            customer.concurrentCountForStb =
                                customerProfileResponse.customerProfile!!.concurrentCountForStb
                            customerDao.updateCustomer(customer)
                            // Tracking is refreshed only after the update, using the same modified
                            // record that was just saved.
                            TrackingManager.setUserProperty(
                                gone.bossId,
                                customer
                            )
                        }
                    }

                }
            }) { _: Throwable ->
            }
        )
    }

    /**
     * The class also clears the subscription itself when the ViewModel is cleared; callers may
     * invoke this earlier.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
