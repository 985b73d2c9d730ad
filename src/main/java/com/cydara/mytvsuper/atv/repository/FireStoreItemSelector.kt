/*
 * Ignores the given row items and returns the first Firestore HomeItem, so that list must be
 * non-empty.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem
import io.swagger.client.model.RowItemObject

internal class FireStoreItemSelector(private val fireStoreItems: List<HomeItem>) : (List<RowItemObject>) -> HomeItem {
    override fun invoke(adapterItems: List<RowItemObject>) = fireStoreItems[0]
}
