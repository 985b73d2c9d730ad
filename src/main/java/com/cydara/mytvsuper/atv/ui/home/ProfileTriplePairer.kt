/*
 * Combines a profile triple and a ProfilesResponse into one Pair, matching the input type
 * ProfileStatusResultHandler accepts; nothing is checked, and the two arguments are stored as
 * given.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfilesResponse
import com.cydara.mytvsuper.atv.model.ProfileIcon

object ProfileTriplePairer :
    Function2<Triple<CustomerProfile, Profile, ProfileIcon>, ProfilesResponse, Pair<Triple<CustomerProfile, Profile, ProfileIcon>, ProfilesResponse>> {
    override fun invoke(
        triple: Triple<CustomerProfile, Profile, ProfileIcon>,
        response: ProfilesResponse
    ): Pair<Triple<CustomerProfile, Profile, ProfileIcon>, ProfilesResponse> = Pair(triple, response)
}
