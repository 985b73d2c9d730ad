/*
 * Forwards a paired profile triple and ProfilesResponse to the view model's
 * checkProfileStatusAndCreditCardExpiry, adding the checkProfileOnly flag fixed at construction,
 * so one instance always applies the same mode.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfilesResponse
import com.cydara.mytvsuper.atv.model.ProfileIcon

class ProfileStatusResultHandler(
    private val model: HomeViewModel,
    private val checkProfileOnly: Boolean
) : Function1<Pair<Triple<CustomerProfile, Profile, ProfileIcon>, ProfilesResponse>, Unit> {
    override fun invoke(pair: Pair<Triple<CustomerProfile, Profile, ProfileIcon>, ProfilesResponse>) {
        model.checkProfileStatusAndCreditCardExpiry(pair, checkProfileOnly)
    }
}
