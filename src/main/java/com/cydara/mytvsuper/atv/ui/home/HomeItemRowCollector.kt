/*
 * Queues a homepage item and the one list row built for it, adding exactly one entry to each
 * pending list per call.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listrow.BaseListRow
import io.swagger.client.model.V2HomepageRowItem

internal class HomeItemRowCollector(
    private val pendingItems: ArrayList<V2HomepageRowItem>,
    private val homeItem: V2HomepageRowItem,
    private val pendingListRows: ArrayList<BaseListRow>
) : (BaseListRow) -> Unit {
    override fun invoke(listRow: BaseListRow) {
        pendingItems.add(homeItem)
        pendingListRows.add(listRow)
    }
}
