/*
 * Ignores its array argument and passes the view model's home rows and the history index list to
 * the repository's replaceHistoryRow, then returns the held home data.
 */
package com.cydara.mytvsuper.atv.ui.home

internal class HistoryRowsReplacer(
    private val homeViewModel: HomeViewModel,
    private val historyIndexList: List<Int>,
    private val homeData: HomeViewModel.HomeData
) : (Array<Any>) -> HomeViewModel.HomeData {
    override fun invoke(it: Array<Any>): HomeViewModel.HomeData {
        homeViewModel.repository.replaceHistoryRow(homeViewModel.homeRows, historyIndexList)
        return homeData
    }
}
