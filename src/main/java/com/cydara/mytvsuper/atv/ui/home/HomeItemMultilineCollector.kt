/*
 * Collects the rows built for one homepage item, queuing that item once alongside all of its rows.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listrow.BaseListRow
import com.cydara.mytvsuper.atv.listrow.MultilineRow
import io.swagger.client.model.V2HomepageRowItem
import kotlin.jvm.internal.Ref

internal class HomeItemMultilineCollector(
    private val rowIndex: Ref.IntRef,
    private val pendingItems: ArrayList<V2HomepageRowItem>,
    private val homeItem: V2HomepageRowItem,
    private val pendingListRows: ArrayList<BaseListRow>
) : (List<MultilineRow>) -> Unit {
    override fun invoke(result: List<MultilineRow>) {
        // One item can yield several rows, so the shared row index skips past the extra ones; for
        // example, three rows advance it by two and a single row leaves it unchanged.
        if (result.size > 1) rowIndex.element += result.size - 1
        pendingItems.add(homeItem)
        pendingListRows.addAll(result)
    }
}
