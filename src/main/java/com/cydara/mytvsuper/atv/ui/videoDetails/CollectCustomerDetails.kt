/*
 * Suspends while collecting the customer DAO flow, handing each emission to a CustomerCollector.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import kotlin.jvm.internal.Ref

internal suspend fun NewVideoDetailsFragment.collectCustomerDetails(isLoad: Ref.BooleanRef) =
        customerDao.getCustomer().collect(CustomerCollector(this, isLoad))
