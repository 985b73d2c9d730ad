/*
 * Error fallback that returns the given personalised home item unchanged.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

internal class PersonalisedRowFallback(
    private val personalisedItem: HomeItem
) : (Throwable) -> HomeItem {

    override fun invoke(it: Throwable) = personalisedItem
}
