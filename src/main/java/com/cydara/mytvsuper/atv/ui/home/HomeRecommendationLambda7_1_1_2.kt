/*
 * Maps any throwable to the view model's empty home item and ignores the error's details.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

internal class HomeRecommendationLambda7_1_1_2(private val homeViewModel: HomeViewModel) :
    (Throwable) -> HomeItem {
    override fun invoke(it: Throwable) = homeViewModel.emptyHomeItem
}
