package com.cydara.mytvsuper.atv.helper

import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Applied to customer-profile calls: when the account's DRM id differs from this device's stored
 * DRM_ID, the stored one is sent with Gone.updateDrmId before the profile is passed on. A failed
 * update does not fail the profile call.
 */
class CheckDrmIdSchedulerTransformer(
    private val gone: Gone,
    private val dataStoreManager: DataStoreManager
) : ObservableTransformer<CustomerProfileResponse, CustomerProfileResponse> {
    override fun apply(upstream: Observable<CustomerProfileResponse>): ObservableSource<CustomerProfileResponse> {
        return upstream.flatMap { response ->
            val drmId = runBlocking { dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first() }
            val profile = response.customerProfile
            if (profile != null && !drmId.isNullOrEmpty() && profile.drmId != drmId) {
                gone.updateDrmId(drmId).map { response }.onErrorReturnItem(response)
            } else {
                Observable.just(response)
            }
        }
    }
}
