/*
 * A predicate over profile triples that ignores its argument and passes only while the view
 * model's gone.bossId is non-empty.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.model.ProfileIcon

class BossIdPresenceFilter(private val model: HomeViewModel) :
    Function1<Triple<CustomerProfile, Profile, ProfileIcon>, Boolean> {
    override fun invoke(it: Triple<CustomerProfile, Profile, ProfileIcon>): Boolean = model.gone.bossId.isNotEmpty()
}
