/*
 * Treats two customers as the same profile when token, profile id and profile name all match. Two
 * nulls compare equal, and so do a null and a customer whose three fields are all null.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.Customer

internal object SameCustomerProfile : (Customer?, Customer?) -> Boolean {
    override fun invoke(old: Customer?, new: Customer?) =
        old?.token == new?.token
                && old?.profileId == new?.profileId
                && old?.profileName == new?.profileName
}
