/*
 * Supplies the profile pair for a customer profile: without a stored profile id it emits one pair
 * with a null profile, otherwise it fetches the profile through HomeRepository.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class ProfileDetailFlow(
    private val currentUserProfileId: Ref.ObjectRef<String>,
    private val homeRepository: HomeRepository
) : (CustomerProfile?) -> ObservableSource<Pair<CustomerProfile?, Profile?>> {

    override fun invoke(customerProfile: CustomerProfile?): ObservableSource<Pair<CustomerProfile?, Profile?>> {
        // The holder is read at call time, so an id that ProfileDetailMapper stored into the same
        // holder is seen here; an empty string counts as missing.
        return if (currentUserProfileId.element.isNullOrEmpty()) {
            Observable.just(ProfileResponse(null)).map(EmptyProfilePairMapper(customerProfile))
        } else {
            homeRepository.getProfile(currentUserProfileId.element ?: "").map(ProfilePairMapper(customerProfile))
        }
    }
}
