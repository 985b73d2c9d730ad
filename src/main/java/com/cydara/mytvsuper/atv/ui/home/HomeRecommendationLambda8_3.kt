/*
 * Ignores the array it receives and returns the home data captured at construction.
 */
package com.cydara.mytvsuper.atv.ui.home

internal class HomeRecommendationLambda8_3(private val homeData: HomeViewModel.HomeData) :
    (Array<Any>) -> HomeViewModel.HomeData {
    override fun invoke(it: Array<Any>) = homeData
}
