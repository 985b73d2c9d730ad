/*
 * Maps any error to an empty programme row list and discards the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.RowItemObject

object EmptyProgrammeListProvider: (Throwable) -> List<RowItemObject> {

    override fun invoke(throwable: Throwable): List<RowItemObject> {
        return emptyList()
    }
}
