/*
 * Supplies one fixed history home item whatever row list it receives.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

import io.swagger.client.model.RowItemObject

internal class HistoryItemProvider(
    private val historyItem: HomeItem
) : (List<RowItemObject>) -> HomeItem {

    override fun invoke(it: List<RowItemObject>) = historyItem
}
