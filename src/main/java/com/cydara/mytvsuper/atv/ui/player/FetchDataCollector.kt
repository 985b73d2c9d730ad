/*
 * Stores each customer emitted by a flow on the activity, using Customer("-1") when the value is
 * null.
 */
package com.cydara.mytvsuper.atv.ui.player

import com.cydara.mytvsuper.atv.model.Customer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class FetchDataCollector(
    private val activity: LivePlayerActivity,
    private val isLoad: Ref.BooleanRef,
) : FlowCollector<Customer?> {

    override suspend fun emit(value: Customer?) {
        activity.customer = value ?: Customer("-1")
        // Because the flag is shared and cleared here, only the first emission requests
        // subscriptions.
        if (isLoad.element) {
            activity.viewModel.getCustomerSubscriptions()
        }
        isLoad.element = false
    }
}
