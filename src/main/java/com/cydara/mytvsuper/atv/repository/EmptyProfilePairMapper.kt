/*
 * Pairs the customer profile given at construction with the profile inside a response, as a
 * mapping step in a reactive chain.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileResponse

class EmptyProfilePairMapper(private val customerProfile: CustomerProfile?) :
    (ProfileResponse) -> Pair<CustomerProfile?, Profile?> {

    override fun invoke(profileResponse: ProfileResponse): Pair<CustomerProfile?, Profile?> {
        return Pair(customerProfile, profileResponse.profile)
    }
}
