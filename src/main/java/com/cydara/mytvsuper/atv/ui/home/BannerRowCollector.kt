/*
 * Records a banner row by queuing the fragment's ad row item and the built list row together, then
 * advancing the fragment's banner counter by one.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listrow.BaseListRow
import io.swagger.client.model.V2HomepageRowItem

internal class BannerRowCollector(
    private val pendingItems: ArrayList<V2HomepageRowItem>,
    private val fragment: HomeFragment,
    private val pendingListRows: ArrayList<BaseListRow>
) : (BaseListRow) -> Unit {
    override fun invoke(listRow: BaseListRow) {
        pendingItems.add(fragment.adRow)
        pendingListRows.add(listRow)
        fragment.bannerIndex += 1
    }
}
