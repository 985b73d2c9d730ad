/*
 * Ignores the list and returns the home item it holds, which is the same instance a row updater
 * may have filled.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem
import io.swagger.client.model.RowItemObject

class ProgrammeListItemProvider(
    private val programmeListItem: HomeItem
) : (List<RowItemObject>) -> HomeItem {

    override fun invoke(recomItemObjects: List<RowItemObject>): HomeItem {
        return programmeListItem
    }
}
