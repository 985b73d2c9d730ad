/*
 * Persists the customer through the DAO, then publishes the profile colour to the view model.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.model.Customer
import timber.log.Timber

suspend fun updateCustomerProfileColor(model: HomeViewModel, customer: Customer, profile: Profile?) {
    model.customerDao.updateCustomer(customer).run { Timber.d("update Customer success = ${this == 1}") }
    // A null profile or a null colour publishes default.
    model._profileColor.value = profile?.profileColor ?: "default"
}
