/*
 * Copies a loaded programme list and its more-pages flag into each homepage row whose ref matches
 * the tags, and onto the shared home item.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.extension.isSameTags
import com.cydara.mytvsuper.atv.model.HomeItem
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem

class HomeItemRowUpdater(
    private val homeData: List<V2HomepageRowItem>?,
    private val tags: List<Int>,
    private val programmeListItem: HomeItem
) : (List<RowItemObject>, Boolean) -> Unit {

    override fun invoke(recomItemObjects: List<RowItemObject>, hasMore: Boolean) {
        homeData?.filter { it.ref.isSameTags(tags) }?.forEach { row ->
            row.items = recomItemObjects
            programmeListItem.apply {
                items = recomItemObjects
                this.hasMore = hasMore
            }
            recomItemObjects.forEach {
                // Items are shared across matching rows, so the last match's type wins; null
                // homeData or no matching row changes nothing.
                it.flips.firstOrNull()?.type = row.type
            }
        }
    }
}
