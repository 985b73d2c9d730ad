/*
 * Writes a loaded programme list and its more-pages flag into each custom page row whose ref
 * matches the tags, setting each item's first flip type from the row.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.mytvsuper.atv.extension.isSameTags
import io.swagger.client.model.RowItemObject

class ProgrammeRowUpdater(
    private val customPageResponse: V2CustomPageResponse?,
    private val tags: List<Int>
) : (List<RowItemObject>, Boolean) -> Unit {

    override fun invoke(recomItemObjects: List<RowItemObject>, hasMore: Boolean) {
        customPageResponse?.let { nonNullResponse ->
            nonNullResponse.rows?.filter {
                it.ref.isSameTags(tags)
            }?.forEach { row ->
                row.items = recomItemObjects
                row.hasMore = hasMore
                // Items are shared across matching rows, so the last match's type wins; a null
                // response or null rows changes nothing.
                recomItemObjects.forEach {
                    it.flips.firstOrNull()?.type = row.type
                }
            }
        }
    }
}
