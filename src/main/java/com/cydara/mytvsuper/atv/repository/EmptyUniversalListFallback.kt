/*
 * Replaces any failure with an empty UniversalRowListing list without inspecting the Throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.UniversalRowListing

internal object EmptyUniversalListFallback : (Throwable) -> List<UniversalRowListing> {
    override fun invoke(it: Throwable) = listOf<UniversalRowListing>()
}
