package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.V2CustomPageObject
import com.cydara.gone.model.V2CustomPageResponse
import io.swagger.client.model.RowItemObject

class CustomPagePersonalisedRowUpdater(private val customPageResponse: V2CustomPageResponse?) : (List<RowItemObject>) -> Unit {

    /**
     * Mutates the response in place: every row typed recom_personalised gets these items; a null
     * response or null rows does nothing.
     */
    override fun invoke(recomItemObjects: List<RowItemObject>) {
        customPageResponse?.let { nonNullResponse ->
            nonNullResponse.rows?.filter { it: V2CustomPageObject ->
                "recom_personalised" == it.type
            }?.forEach {
                it.items = recomItemObjects
            }
        }
    }
}
