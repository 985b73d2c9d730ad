/*
 * Stores fresh history rows on the history item, on one home row, and in
 * SuperApplication.histories.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.model.HomeItem

import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem

internal class HistoryListUpdater(
    private val historyItem: HomeItem,
    private val index: Int?,
    private val homeData: List<V2HomepageRowItem>?
) : (List<RowItemObject>) -> Unit {

    override fun invoke(rowItemObjects: List<RowItemObject>) {
        historyItem.items = rowItemObjects
        // With an index, the row at that position is updated, and an out-of-range index leaves
        // home data and histories unchanged. Without an index, the first row is used. The history
        // item is updated in every case.
        if (index != null) {
            homeData?.getOrNull(index)?.apply {
                items = rowItemObjects
                SuperApplication.histories = rowItemObjects
            }
        } else {
            homeData?.firstOrNull()?.apply {
                items = rowItemObjects
                SuperApplication.histories = rowItemObjects
            }
        }
    }
}
