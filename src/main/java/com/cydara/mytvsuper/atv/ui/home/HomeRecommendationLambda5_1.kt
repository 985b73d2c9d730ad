/*
 * Combines the custom home data and the channel response into one HomeData, in the shape of a
 * two-argument combining function.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.V2CustomHomeData
import io.swagger.client.model.ChannelResponse

internal object HomeRecommendationLambda5_1 : (V2CustomHomeData, ChannelResponse) -> HomeViewModel.HomeData {
    override fun invoke(homeData: V2CustomHomeData, channelList: ChannelResponse) =
        HomeViewModel.HomeData(homeData, channelList)
}
