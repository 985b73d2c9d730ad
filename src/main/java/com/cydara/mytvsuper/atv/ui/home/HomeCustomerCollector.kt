/*
 * Collects customers from a flow into the view model. Each emitted value, null included, is stored
 * in the view model and set on the customer LiveData. The init-data event fires only while isHome
 * is true.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.wrapper.Event
import kotlinx.coroutines.flow.FlowCollector

internal class HomeCustomerCollector(private val homeViewModel: HomeViewModel) :
    FlowCollector<Customer?> {
    override suspend fun emit(value: Customer?) {
        homeViewModel.customer = value
        homeViewModel._customerLiveData.value = value
        if (homeViewModel.isHome) {
            homeViewModel._initDataEvent.value = Event(true)
        }
    }
}
