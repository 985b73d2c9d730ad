/*
 * Logs the updated history row with its index and posts the row's items to model._updateHistory.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

import timber.log.Timber

internal class UpdateHistorySuccessHandler(
    private val index: Int,
    private val model: HomeViewModel
) : Function1<HomeItem, Unit> {
    override fun invoke(item: HomeItem) {
        Timber.d("index: $index updateHistory success : $item")
        val items = item.items
        // A null items list leaves _updateHistory unchanged.
        if (items != null){
            model._updateHistory.value = items
        }
    }
}
