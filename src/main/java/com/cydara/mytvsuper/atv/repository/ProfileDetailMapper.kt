/*
 * Maps a customer profile response to a customer profile, falls back to an empty one from
 * HomeRepository, and fills a shared profile id holder on the first success.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.CustomerProfileResponse
import kotlin.jvm.internal.Ref

class ProfileDetailMapper(
    private val currentUserProfileId: Ref.ObjectRef<String>,
    private val homeRepository: HomeRepository
) : (CustomerProfileResponse) -> CustomerProfile? {

    override fun invoke(customerProfileResponse: CustomerProfileResponse): CustomerProfile? {
        val customerProfile: CustomerProfile? =
            if (customerProfileResponse.errors == null) {
                // Only a null holder is filled, so a stored id is kept even when it is empty;
                // profileId 7 is stored as "7".
                if (currentUserProfileId.element == null) {
                    customerProfileResponse.customerProfile?.profileId?.let {
                        currentUserProfileId.element = it.toString()
                    }
                }
                customerProfileResponse.customerProfile ?: homeRepository.getEmptyCustomerProfile("-1000")
            } else {
                // Code "00000012" gets a null argument; other errors get "-1000".
                homeRepository.getEmptyCustomerProfile(if (customerProfileResponse.errors?.code == "00000012") null else "-1000")
            }
        return customerProfile
    }
}
