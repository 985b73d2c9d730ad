/*
 * Success step for an icon lookup: bundles the customer profile and profile with a ProfileIcon
 * built from the icon id and the large image.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.model.ProfileIcon
import io.swagger.client.model.ProfileIcons

class ProfileIconTriple(
    private val customerProfile: CustomerProfile?,
    private val profile: Profile?,
    private val iconId: String
) : (ProfileIcons) -> Triple<CustomerProfile?, Profile?, ProfileIcon?> {

    override fun invoke(profileIcons: ProfileIcons): Triple<CustomerProfile?, Profile?, ProfileIcon?> {
        return Triple(
            customerProfile,
            profile,
            ProfileIcon(iconId, profileIcons.image.large ?: "")
        )
    }
}
