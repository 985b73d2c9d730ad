/*
 * Maps any Throwable to a ProfilesResponse whose four constructor arguments are all null.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.ProfilesResponse

object HomeRecommendationFallback : Function1<Throwable, ProfilesResponse> {
    override fun invoke(it: Throwable): ProfilesResponse = ProfilesResponse(null, null, null, null)
}
