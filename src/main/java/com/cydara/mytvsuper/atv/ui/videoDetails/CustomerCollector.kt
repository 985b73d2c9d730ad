/*
 * Stores each emitted customer on the fragment and starts the video detail load once, on the first
 * emission that arrives while the shared flag is set.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.model.Customer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CustomerCollector(
        private val fragment: NewVideoDetailsFragment,
        private val isLoad: Ref.BooleanRef
) : FlowCollector<Customer?>  {
    override suspend fun emit(value: Customer?) {
        // A null emission is replaced with Customer("-1"), so later code in this method always
        // gets a customer.
        fragment.customer = value ?: Customer("-1")
        fragment.customer?.let { customer ->
            Timber.d("customer collect object: $customer")
            // The programme id comes from the host activity's intent extras; if there are no
            // extras, nothing is loaded.
            if (isLoad.element) {
                fragment.requireActivity().intent.extras?.let { extra ->
                    fragment.viewModel.getAllVideoDetails(extra.getInt("programmeId"), customer)
                }
            }
            // The flag is cleared even when no load ran, so later customer updates never reload
            // the details.
            isLoad.element = false
        }
    }
}
