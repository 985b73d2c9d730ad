/*
 * Error fallback that turns any Throwable into an empty row list.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.RowItemObject

internal object HistoryListEmptyFallback : (Throwable) -> List<RowItemObject> {

    override fun invoke(it: Throwable) = emptyList<RowItemObject>()
}
