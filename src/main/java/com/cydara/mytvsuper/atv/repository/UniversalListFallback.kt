/*
 * On any failure, returns the HomeItem list given at construction, unchanged, so callers keep
 * those items.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

internal  class UniversalListFallback(
    private val universalItems: List<HomeItem>
) : (Throwable) -> List<HomeItem> {
    override fun invoke(it: Throwable): List<HomeItem> =
        universalItems
}
