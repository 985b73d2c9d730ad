/*
 * Error fallback for an icon lookup: keeps the customer profile and profile, and builds a
 * ProfileIcon from the icon id alone, discarding the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.model.ProfileIcon

class ProfileIconErrorTriple(
    private val customerProfile: CustomerProfile?,
    private val profile: Profile?,
    private val iconId: String
) : (Throwable) -> Triple<CustomerProfile?, Profile?, ProfileIcon?> {

    override fun invoke(throwable: Throwable): Triple<CustomerProfile?, Profile?, ProfileIcon?> {
        return Triple(customerProfile, profile, ProfileIcon(iconId))
    }
}
