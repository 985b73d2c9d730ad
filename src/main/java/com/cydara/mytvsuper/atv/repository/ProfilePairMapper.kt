/*
 * Pairs the customer profile given at construction with the profile inside a fetched response, as
 * the mapping step of the profile fetch.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileResponse

class ProfilePairMapper(private val customerProfile: CustomerProfile?) :
    (ProfileResponse) -> Pair<CustomerProfile?, Profile?> {

    override fun invoke(profileResponse: ProfileResponse): Pair<CustomerProfile?, Profile?> {
        return Pair(customerProfile, profileResponse.profile)
    }
}
