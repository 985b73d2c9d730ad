/*
 * Error fallback that ignores the Throwable and returns the first given home item, so the list
 * must not be empty.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

internal class FireStoreItemFallback(
    private val fireStoreItems: List<HomeItem>
) : (Throwable) -> HomeItem {

    override fun invoke(it: Throwable) = fireStoreItems[0]
}
