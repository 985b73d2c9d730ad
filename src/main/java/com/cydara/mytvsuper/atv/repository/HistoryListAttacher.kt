/*
 * Puts the given rows into the first page row with a history template. It also copies that page
 * row's type onto each item's first flip.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.extension.isHistoryTemplate

import io.swagger.client.model.RowItemObject

internal class HistoryListAttacher(
    private val rows: List<V2CustomPageObject>?
) : (List<RowItemObject>) -> Unit {

    override fun invoke(rowItemObjects: List<RowItemObject>) {
        // Inside run, type and items belong to the matched page row. A null rows list or no
        // matching template changes nothing.
        rows?.firstOrNull { it.template.isHistoryTemplate() }?.run {
            rowItemObjects.forEach { rowItem ->
                rowItem.flips.firstOrNull()?.let { flipitem ->
                    flipitem.type = type
                }
            }
            items = rowItemObjects
        }
    }
}
